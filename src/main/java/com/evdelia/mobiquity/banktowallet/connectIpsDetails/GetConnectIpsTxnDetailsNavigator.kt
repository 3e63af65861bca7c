/*
 * Forwards the lifecycle events of the request to the flow callback registered on the SDK. The
 * callback is looked up again for each event, so a callback registered or replaced later is still
 * used.
 */
package com.evdelia.mobiquity.banktowallet.connectIpsDetails

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.connectIpsDetails.model.ConnectIpsTxnDetailsResponse

class GetConnectIpsTxnDetailsNavigator(val getBankToWalletToBankSDK: GetBankToWalletToBankSDK) {
    fun onApiCalled() {
        // When the SDK returns no callback, the event is dropped.
        getBankToWalletToBankSDK.getConnectIpsTxnDetailsFlowCallback()?.onApiCalled()
    }

    fun onApiSuccess(connectIpsTxnDetailsResponse: ConnectIpsTxnDetailsResponse) {
        getBankToWalletToBankSDK.getConnectIpsTxnDetailsFlowCallback()?.onApiSuccess(connectIpsTxnDetailsResponse)
    }

    fun onApiFailed(connectIpsTxnDetailsResponse: String?) {
        getBankToWalletToBankSDK.getConnectIpsTxnDetailsFlowCallback()?.onApiFailed(connectIpsTxnDetailsResponse)
    }
}
