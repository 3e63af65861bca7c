/*
 * Forwards validation events to whichever callback the SDK object holds at the moment of each
 * event. A callback set or replaced mid-flow is picked up, and with none set each event is
 * dropped.
 */
package com.evdelia.mobiquity.banktowallet.accountvalidation

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.accountvalidation.model.GetAccountValidationResponse

class GetAccountValidationNavigator constructor(
    val getBankToWalletToBankSDK: GetBankToWalletToBankSDK) {

    fun onApiCalled() {
        val longClickListener = getBankToWalletToBankSDK.getAccountValidationFlowCallback();
        longClickListener?.onApiCalled()
    }

    fun onApiSuccess(getRegisterResponse: GetAccountValidationResponse) {
        val longClickListener = getBankToWalletToBankSDK.getAccountValidationFlowCallback();
        longClickListener?.onApiSuccess(getRegisterResponse)
    }

    fun onApiFailed(getRegisterResponse: GetAccountValidationResponse?) {
        val longClickListener = getBankToWalletToBankSDK.getAccountValidationFlowCallback();
        longClickListener?.onApiFailed(getRegisterResponse)
    }
}
