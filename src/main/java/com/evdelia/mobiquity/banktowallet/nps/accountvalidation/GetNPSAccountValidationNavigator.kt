/*
 * Forwards view model events to the account validation flow callback that the SDK returns at each
 * call.
 */
package com.evdelia.mobiquity.banktowallet.nps.accountvalidation

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.nps.accountvalidation.model.GetNPSAccountValidationResponse

class GetNPSAccountValidationNavigator constructor(val getBankToWalletToBankSDK: GetBankToWalletToBankSDK) {

    fun onApiCalled() {
        // When getNPSAccountValidationFlowCallback() returns null, ?. skips the call and the event
        // is dropped without error; the same holds in both methods below.
        getBankToWalletToBankSDK.getNPSAccountValidationFlowCallback()?.onApiCalled()
    }

    fun onApiSuccess(getTokenResponse: GetNPSAccountValidationResponse) {
        getBankToWalletToBankSDK.getNPSAccountValidationFlowCallback()?.onApiSuccess(
            getTokenResponse
        )
    }

    fun onApiFailed(getTokenResponse: GetNPSAccountValidationResponse?) {
        getBankToWalletToBankSDK.getNPSAccountValidationFlowCallback()?.onApiFailed(
            getTokenResponse
        )
    }

}
