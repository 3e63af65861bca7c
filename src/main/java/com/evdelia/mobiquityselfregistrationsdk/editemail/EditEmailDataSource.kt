/*
 * Builds the edit-email request from the addresses held on the SelfregistrationSDK instance and
 * returns the Retrofit Observable for the PUT.
 */
package com.evdelia.mobiquityselfregistrationsdk.editemail

import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK
import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationEndpointConstants
import com.evdelia.mobiquityselfregistrationsdk.data.remote.SelfregistrationApiClient
import com.evdelia.mobiquityselfregistrationsdk.editemail.model.EditEmailRequest
import com.evdelia.mobiquityselfregistrationsdk.editemail.model.EditEmailResponse
import io.reactivex.Observable

class EditEmailDataSource(private val selfEditEmailSDK: SelfregistrationSDK) {
    /**
     * Both email fields are read when this is called, not when the data source is built, so values
     * set on the SDK afterwards are sent.
     */
    fun getEditEmail(): Observable<EditEmailResponse> {
        val request = EditEmailRequest()
        request.newEmailId = selfEditEmailSDK.newEmailId
        request.oldEmailId = selfEditEmailSDK.oldEmailId
        return SelfregistrationApiClient.getApiClient()
                .updateEditEmail(SelfregistrationEndpointConstants.SEND_EDIT_EMAIL_ENDPOINT,request)
    }
}
