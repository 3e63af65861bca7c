/*
 * Forwards each stage of the wallet-to-bank call to whatever flow callback the SDK returns at that
 * moment. The callback is fetched anew on each event, and when it is null the safe call drops the
 * event silently.
 */
package com.evdelia.mobiquity.banktowallet.wallettobank

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.wallettobank.model.GetWalletToBankResponse

class GetWalletToBankNavigator(val getBankToWalletSDK: GetBankToWalletToBankSDK) {

    fun onApiCalled() {
        getBankToWalletSDK.getWalletToBankFlowCallback()?.onApiCalled()
    }

    fun onApiSuccess(getWalletResponse: GetWalletToBankResponse) {
        getBankToWalletSDK.getWalletToBankFlowCallback()?.onApiSuccess(getWalletResponse)
    }
    fun onApiFailed(getWalletResponse: GetWalletToBankResponse?) {
        getBankToWalletSDK.getWalletToBankFlowCallback()?.onApiFailed(getWalletResponse)
    }

}
