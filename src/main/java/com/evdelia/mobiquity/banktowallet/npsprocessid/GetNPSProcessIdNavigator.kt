/*
 * Forwards process-id request events to whatever flow callback the SDK holds at the moment of each
 * call.
 */
package com.evdelia.mobiquity.banktowallet.npsprocessid

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.npsprocessid.model.GetNPSProcessIdResponse

class GetNPSProcessIdNavigator( val getBankToWalletToBankSDK: GetBankToWalletToBankSDK) {
    fun onApiCalled() {
        // The callback is fetched on every event rather than cached, so registering or clearing it
        // later takes effect at once; when it is null, the event is dropped without error.
        val flowCallback = getBankToWalletToBankSDK.getNPSProcessIdFlowCallback()
        if (flowCallback != null){
            flowCallback.onApiCalled()
        }
    }

    fun onApiSuccess(response: GetNPSProcessIdResponse) {
        val flowCallback = getBankToWalletToBankSDK.getNPSProcessIdFlowCallback()
        if (flowCallback != null){
            flowCallback.onApiSuccess(response)
        }
    }

    fun onApiFailed(response: GetNPSProcessIdResponse?) {
        val flowCallback = getBankToWalletToBankSDK.getNPSProcessIdFlowCallback()
        if (flowCallback != null){
            flowCallback.onApiFailed(response)
        }
    }
}
