/*
 * Listener that EditEmailNavigator calls for the three outcomes of an email change.
 */
package com.evdelia.mobiquityselfregistrationsdk.editemail

import com.evdelia.mobiquityselfregistrationsdk.editemail.model.EditEmailResponse
import com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.RegistrationdataResponse

interface EditEmailFlowCallBack {

    fun onEditEmailSuccess(response: EditEmailResponse)

    /**
     * A failure arrives as a RegistrationdataResponse, not an EditEmailResponse.
     */
    fun onEditEmailFailure(response: RegistrationdataResponse)

    fun onEditEmailThrowable(error: Throwable)
}
