package com.evdelia.mobiquity.banktowallet.jigsawBtw

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.jigsawBtw.model.GetJigsawResponse

/**
 * Success and failure go to the ConnectIps flow callback, while onApiCalled goes to the
 * bank-to-wallet callback; a null callback drops the event.
 */
class GetJigsawBtnNavigator(val getBankToWalletToBankSDK: GetBankToWalletToBankSDK) {


    fun onApiCalled() {
        getBankToWalletToBankSDK.getBankToWalletFlowCallback()?.onApiCalled()
    }


    fun onApiSuccess(getRegisterResponse: GetJigsawResponse) {
        getBankToWalletToBankSDK.getConnectIpsFlowCallback()?.onApiSuccess(getRegisterResponse)
    }


    fun onApiFailed(getRegisterResponse: GetJigsawResponse?) {
        getBankToWalletToBankSDK.getConnectIpsFlowCallback()?.onApiFailed(getRegisterResponse)
    }

}
