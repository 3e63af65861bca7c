/*
 * Builds the request for a user's security questions from the call arguments, the SDK
 * configuration and the core SDK's globals, then passes it to the API client's endpoint and
 * returns that response stream. Every value is read when the method is called, so later changes to
 * the SDK apply only to later calls.
 */
package com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions

import com.evdelia.coresdk.CoreSDK
import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK
import com.evdelia.securityquestionconsumerrma.data.SecurityquestionconsumerEndpointConstants
import com.evdelia.securityquestionconsumerrma.data.remote.SecurityquestionconsumerApiClient
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.model.FetchusersecurityquestionsRequest
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.model.FetchusersecurityquestionsResponse

import io.reactivex.Observable

class FetchusersecurityquestionsDataSource(val securityquestionconsumerSDK: SecurityquestionconsumerSDK) {

    fun fetchUserSecurityQuestions(pin: String, mobileNumber : String):
            Observable<FetchusersecurityquestionsResponse> {

        val fetchusersecurityquestionsRequest = FetchusersecurityquestionsRequest()
        fetchusersecurityquestionsRequest.workspaceId = CoreSDK.getInstance().workspaceId
        fetchusersecurityquestionsRequest.idType = securityquestionconsumerSDK.idType
        // The mobile number is the identifier value and is paired with the SDK's idType, while the
        // PIN goes in as the authentication value.
        fetchusersecurityquestionsRequest.idValue = mobileNumber
        fetchusersecurityquestionsRequest.language = securityquestionconsumerSDK.language
        fetchusersecurityquestionsRequest.bearerCode = CoreSDK.getInstance().source
        fetchusersecurityquestionsRequest.authenticationValue = pin
        // Each host-supplied entry is copied into the request's additional params in the map's
        // iteration order.
        val hashMap = securityquestionconsumerSDK.fetchUserQuestionParams
        for ((key, value) in hashMap) {
            fetchusersecurityquestionsRequest.setAdditionalParams(key, value)
        }

        return SecurityquestionconsumerApiClient.getApiClient().getUserSecurityQuestions(SecurityquestionconsumerEndpointConstants.GET_USER_SECURITY_QUESTIONS_ENDPOINT,
                fetchusersecurityquestionsRequest)
    }
}
