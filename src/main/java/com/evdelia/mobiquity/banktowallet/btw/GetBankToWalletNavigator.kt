/*
 * Relays the view model's call events to the flow callback that the SDK returns at the moment of
 * each event. When that callback is null, the event is dropped without error. The callback is
 * fetched per event, so replacing it on the SDK takes effect immediately.
 */
package com.evdelia.mobiquity.banktowallet.btw

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.btw.model.GetBankToWalletResponse

class GetBankToWalletNavigator(
    val getBankToWalletToBankSDK: GetBankToWalletToBankSDK
) {

    fun onApiCalled() {
        getBankToWalletToBankSDK.getBankToWalletFlowCallback()?.onApiCalled()
    }

    fun onApiSuccess(getRegisterResponse: GetBankToWalletResponse) {
        getBankToWalletToBankSDK.getBankToWalletFlowCallback()?.onApiSuccess(getRegisterResponse)
    }

    fun onApiFailed(getRegisterResponse: GetBankToWalletResponse?) {
        getBankToWalletToBankSDK.getBankToWalletFlowCallback()?.onApiFailed(getRegisterResponse)
    }

}
