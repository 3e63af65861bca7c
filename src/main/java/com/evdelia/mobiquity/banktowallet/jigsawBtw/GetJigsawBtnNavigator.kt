/*
 * Forwards the jigsaw view model's API events to the SDK, fetching the callback anew on every
 * call, so one registered after construction still receives later events.
 */
package com.evdelia.mobiquity.banktowallet.jigsawBtw

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.jigsawBtw.model.GetJigsawResponse

/**
 * Every event goes to the ConnectIps flow callback; a null callback drops the event.
 */
class GetJigsawBtnNavigator(val getBankToWalletToBankSDK: GetBankToWalletToBankSDK) {


    fun onApiCalled() {
        getBankToWalletToBankSDK.getConnectIpsFlowCallback()?.onApiCalled()
    }


    fun onApiSuccess(getRegisterResponse: GetJigsawResponse) {
        getBankToWalletToBankSDK.getConnectIpsFlowCallback()?.onApiSuccess(getRegisterResponse)
    }


    /**
     * The response is nullable, so a failure can be reported without any GetJigsawResponse.
     */
    fun onApiFailed(getRegisterResponse: GetJigsawResponse?) {
        getBankToWalletToBankSDK.getConnectIpsFlowCallback()?.onApiFailed(getRegisterResponse)
    }

}
