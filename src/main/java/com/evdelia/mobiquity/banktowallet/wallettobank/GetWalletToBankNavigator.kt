package com.evdelia.mobiquity.banktowallet.wallettobank

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.wallettobank.model.GetWalletToBankResponse

class GetWalletToBankNavigator(val getRvoSDK: GetBankToWalletToBankSDK) {

    fun onApiCalled() {
        // With no walletToBankFlowCallback set, each event here is silently dropped.
        getRvoSDK.walletToBankFlowCallback?.onApiCalled()
    }

    fun onApiSuccess(getWalletResponse: GetWalletToBankResponse) {
        getRvoSDK.walletToBankFlowCallback?.onApiSuccess(getWalletResponse)
    }
    /**
     * The response is null when the call failed without one.
     */
    fun onApiFailed(getWalletResponse: GetWalletToBankResponse?) {
        getRvoSDK.walletToBankFlowCallback?.onApiFailed(getWalletResponse)
    }

}
