/*
 * Passes each self registration outcome from the view model to the flow callback held by the SDK,
 * so the host app hears of a success, a server failure or any other error. Each method uses a safe
 * call, so nothing happens when no callback is set.
 */
package com.evdelia.mobiquityselfregistrationsdk.selfregistration

import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfRegistrationErrorUiModel
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfRegistrationSuccessUiModel

class SelfregistrationNavigator(private val selfregistrationSDK: SelfregistrationSDK) {

    fun onSelfRegistrationSuccess(response: SelfRegistrationSuccessUiModel) {
        selfregistrationSDK.selfregistrationFlowCallBack?.onSelfRegistrationSuccess(response)
    }

    fun onSelfRegistrationFailure(response: SelfRegistrationErrorUiModel) {
        selfregistrationSDK.selfregistrationFlowCallBack?.onSelfRegistrationFailure(response)
    }

    fun onSelfRegistrationThrowable(throwable: Throwable) {
        selfregistrationSDK.selfregistrationFlowCallBack?.onSelfRegistrationThrowable(throwable)
    }
}
