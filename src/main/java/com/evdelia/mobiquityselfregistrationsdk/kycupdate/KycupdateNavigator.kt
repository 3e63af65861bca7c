/*
 * Relays KYC update outcomes (success, server error or other throwable) to the SDK's registered
 * flow callback. Each method uses a safe call, so when no callback is set the outcome is dropped
 * and nothing else happens.
 */
package com.evdelia.mobiquityselfregistrationsdk.kycupdate

import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateErrorUiModel
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateSuccessUiModel

class KycupdateNavigator(private val selfregistrationSDK: SelfregistrationSDK) {

    fun onKYCUpdateSuccess(response: KYCUpdateSuccessUiModel) {
        selfregistrationSDK.sendKycDetailsFlowCallBack?.onKYCUpdateSuccess(response)
    }

    fun onKYCUpdateFailure(response: KYCUpdateErrorUiModel) {
        selfregistrationSDK.sendKycDetailsFlowCallBack?.onKYCUpdateFailure(response)
    }
    fun onKYCUpdateThrowable(throwable: Throwable) {
        selfregistrationSDK.sendKycDetailsFlowCallBack?.onKYCUpdateThrowable(throwable)
    }
}
