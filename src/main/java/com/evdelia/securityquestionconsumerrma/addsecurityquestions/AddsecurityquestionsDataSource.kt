/*
 * Builds the request for setting all security questions and returns the API call as an Observable.
 * Language, identifier and mobile number come from the SDK and the stored money user info, and the
 * workspace comes from CoreSDK. The answers and pin come from the caller. The request is then
 * handed to the shared API client.
 */
package com.evdelia.securityquestionconsumerrma.addsecurityquestions

import com.evdelia.coresdk.CoreSDK
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.model.AddsecurityquestionsDetails
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.model.AddsecurityquestionsRequest
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.model.AddsecurityquestionsResponse
import com.evdelia.securityquestionconsumerrma.data.SecurityquestionconsumerEndpointConstants
import com.evdelia.securityquestionconsumerrma.data.remote.SecurityquestionconsumerApiClient
import io.reactivex.Observable

/** Add Security Questions data source*/
 class AddsecurityquestionsDataSource(val securityquestionconsumerSDK: SecurityquestionconsumerSDK) {

    /**
     * Api call to set security questions using the answer list, pin and the user's language
     * @param securityAnswerList answered security questions
     * @param pin pin value
     */
    fun addSecurityQuestions(
        securityAnswerList: List<AddsecurityquestionsDetails>,
        pin: String
    ): Observable<AddsecurityquestionsResponse> {
        val addsecurityquestionsRequest = AddsecurityquestionsRequest()
        addsecurityquestionsRequest.language = securityquestionconsumerSDK.language

        val coreSdkInstance = CoreSDK.getInstance()
        // The workspace id comes from the CoreSDK singleton, so CoreSDK must be initialised before
        // this is called.
        addsecurityquestionsRequest.setWorkspaceId(coreSdkInstance.workspaceId)

        addsecurityquestionsRequest.language = PlatformDataManager.getMoneyUserInfo()
            .userLocale
        addsecurityquestionsRequest.identifierType = securityquestionconsumerSDK.identifierType
        // The stored mobile number is the user identifier, read along with the identifier type
        // configured on the SDK.
        addsecurityquestionsRequest.identifierValue =
            PlatformDataManager.getMoneyUserInfo().userMobileNumber
        // The pin is sent unchanged as the authentication value; nothing here checks its length or
        // that it is non-empty.
        addsecurityquestionsRequest.authenticationValue = pin
        addsecurityquestionsRequest.userQuestions = securityAnswerList

        // Each key and value of the SDK's addQuestionsAdditionalParams is copied onto the request;
        // an empty map adds nothing.
        for (entry in securityquestionconsumerSDK.addQuestionsAdditionalParams) {
            addsecurityquestionsRequest.setAdditionalParams(entry.key, entry.value)
        }

        // Only this call touches the network; the caller chooses threads and receives the response
        // or error through the returned Observable.
        return SecurityquestionconsumerApiClient.getApiClient().setSecurityQuestions(
            SecurityquestionconsumerEndpointConstants.SET_ALL_SECURITY_QUESTIONS_ENDPOINT,
            addsecurityquestionsRequest
        )
    }
}
