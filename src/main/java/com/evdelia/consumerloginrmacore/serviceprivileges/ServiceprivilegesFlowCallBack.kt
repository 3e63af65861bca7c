/*
 * Contract the host app implements to receive the service-privileges outcome: a list of service
 * codes, a thrown error, or a status-code failure model.
 */
package com.evdelia.consumerloginrmacore.serviceprivileges

import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaErrorUIModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityServiceCodeDao

interface ServiceprivilegesFlowCallBack {
    fun onServiceprivilegesSuccess(servicePrivilegesResponse: List<MobiquityServiceCodeDao>)
    fun onServiceprivilegesError(throwable: Throwable)
    fun onServiceprivilegesFailure(servicePrivilegesResponse: LoginrmaErrorUIModel)
}
