/*
 * Builds the security question request from values held by the SDK object and sends it through the
 * shared API client. The Observable comes back unchanged, so the caller picks the threads and
 * handles results and errors.
 */
package com.evdelia.setnewpincore.securityqna

import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK
import com.evdelia.setnewpincore.data.ForgotpinsetnewpinEndpointConstants
import com.evdelia.setnewpincore.data.remote.ForgotpinsetnewpinApiClient
import com.evdelia.setnewpincore.securityqna.model.SecurityqnaRequest
import com.evdelia.setnewpincore.securityqna.model.SecurityqnaResponse

import io.reactivex.Observable

class SecurityqnaDataSource(val forgotpinsetnewpinSDK: ForgotpinsetnewpinSDK) {

    fun fetchSecurityQna(): Observable<SecurityqnaResponse> {

        // A new request is built on each call, so SDK values changed between calls are picked up.
        val securityqnaRequest = SecurityqnaRequest()
        // Get resumeServiceRequestId, language and userQuestions configuration set by the developer

        securityqnaRequest.resumeServiceRequestId = forgotpinsetnewpinSDK.resumeServiceRequestId

        securityqnaRequest.language = forgotpinsetnewpinSDK.language

        securityqnaRequest.userQuestions = forgotpinsetnewpinSDK.userQuestions

        val apiService = ForgotpinsetnewpinApiClient.apiClient
        val securityqnaResponse: Observable<SecurityqnaResponse> =
                apiService.setSecurityQna(ForgotpinsetnewpinEndpointConstants.SET_SECURITY_QNA_API_CONTEXT_PATH, securityqnaRequest)

        return securityqnaResponse
    }
}
