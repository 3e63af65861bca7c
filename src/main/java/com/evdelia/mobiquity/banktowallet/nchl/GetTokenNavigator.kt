/*
 * Forwards token request events to the SDK's token flow callback, fetched again on each call, and
 * drops them silently when no callback is registered.
 */
package com.evdelia.mobiquity.banktowallet.nchl

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.nchl.model.GetTokenResponse

class GetTokenNavigator(val getBankToWalletToBankSDK: GetBankToWalletToBankSDK) {

    fun onApiCalled() {
        if (getBankToWalletToBankSDK.getTokenFlowCallback() != null)
         getBankToWalletToBankSDK.getTokenFlowCallback()!!.onApiCalled()
    }

    fun onApiSuccess(getTokenResponse: GetTokenResponse) {
        if (getBankToWalletToBankSDK.getTokenFlowCallback() != null)
            getBankToWalletToBankSDK.getTokenFlowCallback()!!.onApiSuccess(getTokenResponse)
    }

    /**
     * A null response is passed unchanged to the callback's nullable parameter.
     */
    fun onApiFailed(getTokenResponse: GetTokenResponse?) {
        if (getBankToWalletToBankSDK.getTokenFlowCallback() != null)
            getBankToWalletToBankSDK.getTokenFlowCallback()!!.onApiFailed(getTokenResponse)
    }
}
