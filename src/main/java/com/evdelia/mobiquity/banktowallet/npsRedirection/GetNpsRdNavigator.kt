/*
 * Relays view model events to the callback the SDK returns, fetched anew on each call. If the SDK
 * returns null, the event is dropped.
 */
package com.evdelia.mobiquity.banktowallet.npsRedirection

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK

class GetNpsRdNavigator(val getBankToWalletToBankSDK: GetBankToWalletToBankSDK) {

    fun onApiCalled() {
        getBankToWalletToBankSDK.getNpsRedirectionFlowCallback()?.onApiCalled()
    }

    fun onApiSuccess(getTokenResponse: String) {
        getBankToWalletToBankSDK.getNpsRedirectionFlowCallback()?.onApiSuccess(getTokenResponse)
    }

    fun onApiFailed(getTokenResponse: String?) {
        getBankToWalletToBankSDK.getNpsRedirectionFlowCallback()?.onApiFailed(getTokenResponse)
    }
}
