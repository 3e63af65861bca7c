/*
 * Forwards each service-privileges outcome, unchanged, to the callback registered on the SDK. The
 * callback is looked up again on every call, so replacing servicePrivilegesFlowCallback on the SDK
 * redirects later results without rebuilding this navigator.
 */
package com.evdelia.consumerloginrmacore.serviceprivileges

import com.evdelia.consumerloginrmacore.ConsumerloginrmacoreSDK
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaErrorUIModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityServiceCodeDao

class ServiceprivilegesNavigator(private val loginrmaSDK: ConsumerloginrmacoreSDK) {

    fun onServiceprivilegesSuccess(servicePrivilegesResponse: List<MobiquityServiceCodeDao>) {
        loginrmaSDK.servicePrivilegesFlowCallback.onServiceprivilegesSuccess(servicePrivilegesResponse)
    }

    fun onServiceprivilegesError(throwable: Throwable) {
        loginrmaSDK.servicePrivilegesFlowCallback.onServiceprivilegesError(throwable)
    }

    fun onServiceprivilegesFailure(servicePrivilegesResponse: LoginrmaErrorUIModel) {
        loginrmaSDK.servicePrivilegesFlowCallback.onServiceprivilegesFailure(servicePrivilegesResponse)
    }
}
