/*
 * Builds a security-initiate request from the values held by the SDK object it is given, and sends
 * it through the shared API client.
 */
package com.evdelia.setnewpincore.securityinitiate

import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK
import com.evdelia.setnewpincore.data.ForgotpinsetnewpinEndpointConstants
import com.evdelia.setnewpincore.data.remote.ForgotpinsetnewpinApiClient
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateRequest
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateResponse

import io.reactivex.Observable

/**
 * This class used to do the service call for security initiate API
 */
class SecurityinitiateDataSource(val forgotpinsetnewpinSDK: ForgotpinsetnewpinSDK) {

    /**
     * A new request is built on every call, so values changed on the SDK between calls are picked
     * up; requestedBy is copied from the SDK's requestBody property.
     */
    fun setSecurityInitiate(): Observable<SecurityinitiateResponse> {
        val request = SecurityinitiateRequest()
        request.requestedBy = forgotpinsetnewpinSDK.requestBody
        request.workspaceId = forgotpinsetnewpinSDK.workspaceId
        request.identifierType = forgotpinsetnewpinSDK.identifierType
        request.identifierValue = forgotpinsetnewpinSDK.identifierValue
        request.language = forgotpinsetnewpinSDK.language
        request.bearerCode = forgotpinsetnewpinSDK.bearerCode
        // Nothing is subscribed here; the caller chooses the threads and starts the call by
        // subscribing to the returned Observable.
        return ForgotpinsetnewpinApiClient.apiClient
                .setSecurityInitiate(
                        ForgotpinsetnewpinEndpointConstants.SET_SECURITY_INITIATE_API_CONTEXT_PATH, request
                )
    }
}
