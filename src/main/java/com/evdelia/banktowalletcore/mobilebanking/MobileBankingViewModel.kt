/*
 * Builds, caches and drives the two SDK view models behind the mobile banking flow. Each call
 * method first hands its inputs to BanktowalletRouter and prepares the router's SDK without
 * launching a screen. It then creates the matching view model if needed and asks it to fetch. Both
 * getters point their module's SDK field at BanktowalletRouter.getBtWtbSDK before creating a view
 * model. The cached instances are kept in public nullable fields and reused while this view model
 * lives.
 */
package com.evdelia.banktowalletcore.mobilebanking

import com.evdelia.banktowalletcore.BanktowalletRouter
import com.evdelia.mobiquity.banktowallet.mBankingVerification.GetMobileBankingModule
import com.evdelia.mobiquity.banktowallet.mBankingVerification.GetMobileBankingViewModel
import com.evdelia.mobiquity.banktowallet.resumeorder.GetResumeBtnModule
import com.evdelia.mobiquity.banktowallet.resumeorder.GetResumeBtnViewModel
import com.evdelia.mobiquity.banktowallet.resumeorder.model.ExtraAddInputRequest
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * Mobile Banking Module creation ViewModel Layer
 */
 class MobileBankingViewModel : MobiquityBaseViewModel() {

    /**
     * Stays null until the resume getter or callMobileBankingResumeApi first runs.
     */
    var getMobileBankingResumeViewModel: GetResumeBtnViewModel? = null
    var getMobileBankingViewModel: GetMobileBankingViewModel? = null

    // Mobile Banking ResumeVM
    fun getMobileBankingResumeViewModel(): GetResumeBtnViewModel {
        // Reassigned on every call, even when a view model is already cached, so the module always
        // refers to the router's current SDK.
        GetResumeBtnModule.getBankToWalletToBankSDK =
            BanktowalletRouter.getBtWtbSDK // rout to requirement SDK
        // Created only once, and later calls return the same instance.
        if (getMobileBankingResumeViewModel == null) {
            getMobileBankingResumeViewModel =
                GetResumeBtnModule.createGetResumeViewModel()
        }
        return getMobileBankingResumeViewModel
            ?: throw NullPointerException("null cannot be cast to non-null type com.evdelia.mobiquity.banktowallet.resumeorder.GetResumeBtnViewModel")
    }

    /**
     * Reads orderId, serviceRequestId and message from the router's banktowalletResponses, which
     * must already be set or the !! throws. status and extensibleFields are passed through
     * unchanged.
     */
    fun callMobileBankingResumeApi(status: Boolean, extensibleFields: ExtraAddInputRequest) {
        BanktowalletRouter.setMobileBankingResume(
            BanktowalletRouter.banktowalletResponses!!.orderId,
            BanktowalletRouter.banktowalletResponses!!.serviceRequestId,
            BanktowalletRouter.banktowalletResponses!!.message, status, extensibleFields
        )
        BanktowalletRouter.getBtWtbSDK.initResumeWithoutLaunching()
        // The returned value is discarded. The call only makes sure the field is filled, so the
        // safe call on the next line reaches the instance.
        getMobileBankingResumeViewModel()
        getMobileBankingResumeViewModel?.getBtWResume()
    }

    // Mobile Banking VM
     fun getMobileBankingViewModel(): GetMobileBankingViewModel {
        GetMobileBankingModule.getBankToWalletToBankSDK =
            BanktowalletRouter.getBtWtbSDK // rout to requirement SDK
        // Lazily created once, like the resume view model, and reused afterwards.
        if (getMobileBankingViewModel == null) {
            this.getMobileBankingViewModel =
                GetMobileBankingModule.createGetMobileBankingViewModel()
        }
        return getMobileBankingViewModel
            ?: throw NullPointerException("null cannot be cast to non-null type com.evdelia.mobiquity.banktowallet.mBankingVerification.GetMobileBankingViewModel")
    }

    /**
     * The eight strings go to setMobileBanking in this same order, with no checking here.
     */
    fun callMobileBankingApi(
        mBankingRU: String, mBankingPID: String, mBankingPRN: String, mBankingMC: String,
        mBankingAMT: String, mBankingITC: String, mBankingUniqueId: String, mBankingMD: String
    ) {
        BanktowalletRouter.setMobileBanking(
            mBankingRU,
            mBankingPID,
            mBankingPRN,
            mBankingMC,
            mBankingAMT,
            mBankingITC,
            mBankingUniqueId,
            mBankingMD
        )
        BanktowalletRouter.getBtWtbSDK.initMobileBankingWithoutLaunching()

        // Fills the cached field so the list request below is not skipped by the safe call.
        getMobileBankingViewModel()
        getMobileBankingViewModel?.getMobileBankingList()
    }
}
