/*
 * Forwards each token API event to whatever flow callback the SDK returns at the moment of the
 * call; when getNPSTokenFlowCallback returns null, the event is dropped without error.
 */
package com.evdelia.mobiquity.banktowallet.nps.generatetoken

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.nps.generatetoken.model.GetNPSTokenResponse

class GetNPSTokenNavigator(val getBankToWalletToBankSDK: GetBankToWalletToBankSDK)  {

    fun onApiCalled() {
        getBankToWalletToBankSDK.getNPSTokenFlowCallback()?.onApiCalled()
    }


    fun onApiSuccess(getTokenResponse: GetNPSTokenResponse) {
        getBankToWalletToBankSDK.getNPSTokenFlowCallback()?.onApiSuccess(getTokenResponse)
    }

    fun onApiFailed(getTokenResponse: GetNPSTokenResponse?) {
        getBankToWalletToBankSDK.getNPSTokenFlowCallback()?.onApiFailed(getTokenResponse)
    }

}
