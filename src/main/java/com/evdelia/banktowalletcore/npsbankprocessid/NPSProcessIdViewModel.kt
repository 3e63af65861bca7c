/*
 * Wraps a lazily created GetNPSProcessIdViewModel and starts the process-id request.
 * initNPSProcessIdApi makes sure the inner view model exists, passes the amount and merchant
 * settings to BanktowalletRouter.setNPSProcessId, initialises the SDK without launching it, and
 * then requests validation. The fragment subscribes to the streams of the same cached instance.
 */
package com.evdelia.banktowalletcore.npsbankprocessid

import com.evdelia.banktowalletcore.BanktowalletRouter
import com.evdelia.mobiquity.banktowallet.npsprocessid.GetNPSProcessIdModule
import com.evdelia.mobiquity.banktowallet.npsprocessid.GetNPSProcessIdViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class NPSProcessIdViewModel : MobiquityBaseViewModel() {
    var getNPSProcessIdViewModel: GetNPSProcessIdViewModel? = null


    fun getNPSProcessIdViewModel(): GetNPSProcessIdViewModel {
        // The SDK reference is reassigned on every call, not only when the inner view model is
        // first created.
        GetNPSProcessIdModule.getBankToWalletToBankSDK = BanktowalletRouter.getBtWtbSDK
        if (getNPSProcessIdViewModel == null) {
            // The inner view model is created once and then reused, so the fragment's
            // subscriptions and the request share one instance.
            getNPSProcessIdViewModel = GetNPSProcessIdModule.createGetAccountValidationViewModel()
        }
        return getNPSProcessIdViewModel!!
    }

    fun initNPSProcessIdApi() {

        getNPSProcessIdViewModel()

        // The arguments pass the merchant name before the merchant id.
        BanktowalletRouter.setNPSProcessId(
            BanktowalletRouter.amount,
            BanktowalletRouter.bankToWalletDependency.npsProcessIdMerchantName,
            BanktowalletRouter.bankToWalletDependency.npsProcessIdMerchantId,
            BanktowalletRouter.bankToWalletDependency.npsProcessIdAPIKey,
            BanktowalletRouter.bankToWalletDependency.npsProcessIdMerchantTxnId
        )

        GetNPSProcessIdModule.getBankToWalletToBankSDK.initNPSProcessIdWithoutLaunching()

        // The request is sent last, after the router and SDK have been set up.
        getNPSProcessIdViewModel?.getNPSAccountValidation()
    }
}
