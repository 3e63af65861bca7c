/*
 * Creates and caches the view models for the bank-to-wallet resume and e-banking steps, and starts
 * the resume call. Each getter passes the router's SDK to its module on every call but builds the
 * view model only once, and callEBankingResumeApi relies on the resume getter.
 */
package com.evdelia.mobiquityconsumer.lms_pwa

import com.evdelia.banktowalletcore.BanktowalletRouter
import com.evdelia.mobiquity.banktowallet.eBankingVerification.GetEBankingModule
import com.evdelia.mobiquity.banktowallet.eBankingVerification.GetEBankingViewModel
import com.evdelia.mobiquity.banktowallet.resumeorder.GetResumeBtnModule
import com.evdelia.mobiquity.banktowallet.resumeorder.GetResumeBtnViewModel
import com.evdelia.mobiquity.banktowallet.resumeorder.model.ExtraAddInputRequest
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class pwaViewModel: MobiquityBaseViewModel() {
    var getEBankingResumeViewModel: GetResumeBtnViewModel? = null
    var getEBankingViewModel: GetEBankingViewModel? = null

    fun getEBankingResumeViewModel(): GetResumeBtnViewModel {
        GetResumeBtnModule.getBankToWalletToBankSDK = BanktowalletRouter.getBtWtbSDK
        if (getEBankingResumeViewModel == null) {
            getEBankingResumeViewModel = GetResumeBtnModule.createGetResumeViewModel()
        }
        return getEBankingResumeViewModel!!
    }

    /**
     * Requires BanktowalletRouter.banktowalletResponses to be set, or the !! reads throw; the
     * order id, request id and message come from it, while status and the extra fields come from
     * the caller.
     */
    fun callEBankingResumeApi(status: Boolean, extensibleFields: ExtraAddInputRequest){

        BanktowalletRouter.setEBankingResume(BanktowalletRouter.banktowalletResponses!!.orderId,
            BanktowalletRouter.banktowalletResponses!!.serviceRequestId,
            BanktowalletRouter.banktowalletResponses!!.message,
            status, extensibleFields
        )
        BanktowalletRouter.getBtWtbSDK.initResumeWithoutLaunching()
        getEBankingResumeViewModel()
        // Runs after the getter call above, so the view model is never null here.
        getEBankingResumeViewModel?.getBtWResume()
    }

    fun getEBankingViewModel(): GetEBankingViewModel {
        GetEBankingModule.getBankToWalletToBankSDK = BanktowalletRouter.getBtWtbSDK
        if (getEBankingViewModel == null)
            getEBankingViewModel =
                GetEBankingModule.createGetEBankingViewModel()
        return getEBankingViewModel!!
    }
}
