/*
 * Starts the e-banking resume and e-banking requests of the bank-to-wallet SDK and keeps the SDK
 * view models that run them. Each call* method stores its inputs in BanktowalletRouter, calls an
 * init...WithoutLaunching method on the router's SDK, then gets the matching view model and asks
 * it to fetch. Each getter points its module at the router's SDK and creates the view model only
 * once. The resume path takes its third value from extensibleFields, not from the router's stored
 * response.
 */
package com.evdelia.banktowalletcore.ebanking

import com.evdelia.banktowalletcore.BanktowalletRouter
import com.evdelia.mobiquity.banktowallet.eBankingVerification.GetEBankingModule
import com.evdelia.mobiquity.banktowallet.eBankingVerification.GetEBankingViewModel
import com.evdelia.mobiquity.banktowallet.resumeorder.GetResumeBtnModule
import com.evdelia.mobiquity.banktowallet.resumeorder.GetResumeBtnViewModel
import com.evdelia.mobiquity.banktowallet.resumeorder.model.ExtraAddInputRequest
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class EBankingViewModel : MobiquityBaseViewModel() {

    var getEBankingResumeViewModel: GetResumeBtnViewModel? = null
    var getEBankingViewModel: GetEBankingViewModel? = null

    fun getEBankingResumeViewModel(): GetResumeBtnViewModel {
        // This runs on every call, so the module always uses the SDK the router currently holds.
        GetResumeBtnModule.getBankToWalletToBankSDK = BanktowalletRouter.getBtWtbSDK

        if (null == getEBankingResumeViewModel) {
            getEBankingResumeViewModel = GetResumeBtnModule.createGetResumeViewModel()
        }
        return getEBankingResumeViewModel as GetResumeBtnViewModel
    }

    fun callEBankingResumeApi(
        status: Boolean,
        extensibleFields: ExtraAddInputRequest
    ) {
        // Needs banktowalletResponses to be set already. If it is null, the !! throws before the
        // router is updated.
        val orderId = BanktowalletRouter.banktowalletResponses!!.orderId
        val serviceRequestId = BanktowalletRouter.banktowalletResponses!!.serviceRequestId
        // A null field3 becomes an empty string, so the router always gets a non-null value.
        val field3 = extensibleFields.field3 ?: ""
        BanktowalletRouter.setEBankingResume(
            orderId,
            serviceRequestId,
            field3,
            status,
            extensibleFields
        )
        BanktowalletRouter.getBtWtbSDK.initResumeWithoutLaunching()
        // Creates and caches the view model so the safe call below reaches it on the first use.
        getEBankingResumeViewModel()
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
        // Makes sure the view model exists before the safe call. Otherwise the first request would
        // be silently skipped.
        getEBankingViewModel()
        getEBankingViewModel?.getEBankingList()
    }
}
