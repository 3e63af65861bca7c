package com.evdelia.mobiquity.banktowallet.rbb

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.rbb.model.GetRBBAccountValidationResponse

/**
 * The callback is fetched from the SDK on every event, so swapping it takes effect at once. When
 * it is null, the event is silently dropped.
 */
class GetRBBAccountValidationNavigator(val getBankToWalletToBankSDK: GetBankToWalletToBankSDK) {

    /**
     * This method is called when the API is called
     */
    fun onApiCalled() {
        val rbbAccountValidationFlowCallback = getBankToWalletToBankSDK.getRBBAccountValidationFlowCallback()
        rbbAccountValidationFlowCallback?.onApiCalled()
    }

    /**
     * This method is called on the API success
     */
    fun onApiSuccess(getTokenResponse: GetRBBAccountValidationResponse) {
        val rbbAccountValidationFlowCallback = getBankToWalletToBankSDK.getRBBAccountValidationFlowCallback()
        rbbAccountValidationFlowCallback?.onApiSuccess(getTokenResponse)
    }

    /**
     * This method is called on the API failure
     */
    fun onApiFailed(getTokenResponse: GetRBBAccountValidationResponse?) {
        // A null response is passed through unchanged.
        val rbbAccountValidationFlowCallback = getBankToWalletToBankSDK.getRBBAccountValidationFlowCallback()
        rbbAccountValidationFlowCallback?.onApiFailed(getTokenResponse)
    }


}
