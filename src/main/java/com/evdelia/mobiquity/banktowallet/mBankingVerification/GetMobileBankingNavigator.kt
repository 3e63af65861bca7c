/*
 * Relays the outcome of the mobile banking list request to the flow callback held by the SDK
 * object, so a host app can react. The callback is fetched again on every call, and each method
 * does nothing when it is null.
 */
package com.evdelia.mobiquity.banktowallet.mBankingVerification

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.mBankingVerification.model.MobileBankingResponsePojo

class GetMobileBankingNavigator(val getBankToWalletToBankSDK: GetBankToWalletToBankSDK) {
    fun onApiCalled() {
        if (getBankToWalletToBankSDK.getMobileBankingFlowCallback() != null)
            getBankToWalletToBankSDK.getMobileBankingFlowCallback()!!.onApiCalled()
    }

    fun onApiSuccess(getRegisterResponse: MobileBankingResponsePojo) {
        if (getBankToWalletToBankSDK.getMobileBankingFlowCallback() != null)
            getBankToWalletToBankSDK.getMobileBankingFlowCallback()!!.onApiSuccess(getRegisterResponse)
    }

    /**
     * The payload is nullable, and the view model in this package always passes null here.
     */
    fun onApiFailed(getRegisterResponse: MobileBankingResponsePojo?) {
        if (getBankToWalletToBankSDK.getMobileBankingFlowCallback() != null)
            getBankToWalletToBankSDK.getMobileBankingFlowCallback()!!.onApiFailed(getRegisterResponse)
    }
}
