/*
 * Forwards resume-flow events to the callback held by the SDK object. Safe calls mean each event
 * is dropped without error when no callback is set. onApiFailed passes a nullable response through
 * unchanged.
 */
package com.evdelia.mobiquity.banktowallet.resumeorder

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.resumeorder.model.BtnResumeResponse

class GetResumeBtnNavigator(val getBankToWalletToBankSDK: GetBankToWalletToBankSDK) {

    fun onApiCalled() {
        getBankToWalletToBankSDK.getResumeFlowCallback()?.onApiCalled()

    }

    fun onApiSuccess(getRegisterResponse: BtnResumeResponse) {
        getBankToWalletToBankSDK.getResumeFlowCallback()?.onApiSuccess(getRegisterResponse)

    }

    fun onApiFailed(getRegisterResponse: BtnResumeResponse?) {
        getBankToWalletToBankSDK.getResumeFlowCallback()?.onApiFailed(getRegisterResponse)
    }
}
