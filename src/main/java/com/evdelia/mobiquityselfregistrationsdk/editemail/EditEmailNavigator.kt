/*
 * Forwards each edit-email outcome to the EditEmailFlowCallBack the SDK holds at call time; when
 * none is set, the outcome is dropped.
 */
package com.evdelia.mobiquityselfregistrationsdk.editemail

import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK
import com.evdelia.mobiquityselfregistrationsdk.editemail.model.EditEmailResponse
import com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.RegistrationdataResponse

class EditEmailNavigator(private val selfregistrationSDK: SelfregistrationSDK) {
    fun onEditEmailSuccess(response: EditEmailResponse) {
        // The callback is looked up on every call, not stored, so one set after construction still
        // receives results.
        val editEmailFlowCallBack = selfregistrationSDK.editEmailFlowCallBack
        editEmailFlowCallBack?.onEditEmailSuccess(response)
    }

    fun onEditEmailFailure(response: RegistrationdataResponse) {
        val editEmailFlowCallBack = selfregistrationSDK.editEmailFlowCallBack
        editEmailFlowCallBack?.onEditEmailFailure(response)
    }

    fun onEditEmailThrowable(throwable: Throwable) {
        val editEmailFlowCallBack = selfregistrationSDK.editEmailFlowCallBack
        editEmailFlowCallBack?.onEditEmailThrowable(throwable)
    }
}
