/*
 * Starts the card resume and e-banking requests of the bank-to-wallet SDK and keeps the SDK view
 * models that run them. Each call* method does three steps in order. It stores its inputs in
 * BanktowalletRouter, calls an init...WithoutLaunching method on the router's SDK, then gets the
 * matching view model and asks it to fetch. Each getter points its module at the router's SDK and
 * creates the view model only once, so later calls reuse the cached instance.
 */
package com.evdelia.banktowalletcore.cardPayment

import com.evdelia.banktowalletcore.BanktowalletRouter
import com.evdelia.mobiquity.banktowallet.eBankingVerification.GetEBankingModule
import com.evdelia.mobiquity.banktowallet.eBankingVerification.GetEBankingViewModel
import com.evdelia.mobiquity.banktowallet.resumeorder.GetResumeBtnModule
import com.evdelia.mobiquity.banktowallet.resumeorder.GetResumeBtnViewModel
import com.evdelia.mobiquity.banktowallet.resumeorder.model.ExtraAddInputRequest
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class CardPaymentViewModel : MobiquityBaseViewModel() {

    var getEBankingResumeViewModel: GetResumeBtnViewModel? = null
    var getEBankingViewModel: GetEBankingViewModel? = null


    fun getCardResumeViewModel(): GetResumeBtnViewModel {
        // This runs on every call, not just the first, so the module always holds the SDK the
        // router currently returns.
        GetResumeBtnModule.getBankToWalletToBankSDK = BanktowalletRouter.getBtWtbSDK

        if (null == getEBankingResumeViewModel) {
            getEBankingResumeViewModel = GetResumeBtnModule.createGetResumeViewModel()
        }
        return getEBankingResumeViewModel as GetResumeBtnViewModel
    }

    //Card Resume APi
    fun callCardResumeApi(
        status: Boolean,
        extensibleFields: ExtraAddInputRequest
    ) {
        // Needs banktowalletResponses to have been set by an earlier step. If it is null, the !!
        // throws a NullPointerException before anything is sent.
        val orderId = BanktowalletRouter.banktowalletResponses!!.orderId
        val serviceRequestId = BanktowalletRouter.banktowalletResponses!!.serviceRequestId
        val message = BanktowalletRouter.banktowalletResponses!!.message
        // The resume data must be in the router before the SDK init below runs.
        BanktowalletRouter.setCardResume(orderId, serviceRequestId, message, status, extensibleFields)
        BanktowalletRouter.getBtWtbSDK.initResumeWithoutLaunching()
        // Called only to create and cache the view model. Without it, the safe call on the next
        // line would do nothing on the first use.
        getCardResumeViewModel()
        getEBankingResumeViewModel?.getBtWResume()
    }


    fun getEBankingViewModel(): GetEBankingViewModel {
        GetEBankingModule.getBankToWalletToBankSDK = BanktowalletRouter.getBtWtbSDK
        if (null == getEBankingViewModel) {
            getEBankingViewModel = GetEBankingModule.createGetEBankingViewModel()
        }
        return getEBankingViewModel as GetEBankingViewModel
    }

    fun callEBankingApi(
        eBankingRU: String,
        eBankingPID: String,
        eBankingPRN: String,
        eBankingPAID: String,
        eBankingAMT: String,
        eBankingITC: String,
        eBankingUniqueId: String,
        eBankingMD: String
    ) {

        BanktowalletRouter.setEBanking(
            eBankingRU,
            eBankingPID,
            eBankingPRN,
            eBankingPAID,
            eBankingAMT,
            eBankingITC,
            eBankingUniqueId,
            eBankingMD
        )
        BanktowalletRouter.getBtWtbSDK.initEBankingWithoutLaunching()
        // Creates the view model if it is missing, so the safe call below is not skipped on the
        // first request.
        getEBankingViewModel()
        getEBankingViewModel?.getEBankingList()
    }
}
