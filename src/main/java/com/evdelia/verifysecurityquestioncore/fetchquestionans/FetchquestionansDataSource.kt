/*
 * Builds the request for a user's security questions and answers and sends it through the API
 * client. Language, user type and mobile number come from PlatformDataManager's user info.
 * Provider, request type and extra parameters come from the SDK object. The Observable is returned
 * without being subscribed, so the caller decides the scheduler and when the call runs.
 */
package com.evdelia.verifysecurityquestioncore.fetchquestionans

import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK
import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionEndpointConstants
import com.evdelia.verifysecurityquestioncore.data.remote.ForgotpinverifysecurityquestionApiClient
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansDetailsRequest
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansRequest
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansResponse
import io.reactivex.Observable

class FetchquestionansDataSource(val verifysecurityquestionSDK: ForgotpinverifysecurityquestionSDK) {

    fun fetchQuestionAnswer(): Observable<FetchquestionansResponse> {
        val fetchDetailRequest =
            FetchquestionansDetailsRequest()
        val fetchQuestionAnsRequest =
            FetchquestionansRequest()
        // getMoneyUserInfo is called again for each field rather than being read once.
        fetchDetailRequest.language1 = PlatformDataManager.getMoneyUserInfo().userLanguage
        fetchDetailRequest.userType = PlatformDataManager.getMoneyUserInfo().userType
        fetchDetailRequest.provider = verifysecurityquestionSDK.fetchQuestionAnswerProvider
        fetchDetailRequest.msisdn = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        fetchDetailRequest.requestType = verifysecurityquestionSDK.fetchQuestionAnswerType
        // Each entry of verifyallsecurityquestionExtraParam is copied with setAdditionalParams; an
        // empty map adds nothing.
        for ((key, value) in verifysecurityquestionSDK.verifyallsecurityquestionExtraParam) {
            fetchDetailRequest.setAdditionalParams(key,value)
        }
        fetchQuestionAnsRequest.command = fetchDetailRequest
        // fetchQuestionAnswerType is set twice: as the inner requestType and as the outer typeMAF.
        fetchQuestionAnsRequest.typeMAF = verifysecurityquestionSDK.fetchQuestionAnswerType
        return ForgotpinverifysecurityquestionApiClient.getApiClient()
            .fetchQuestionAnswerRequest(ForgotpinverifysecurityquestionEndpointConstants.FETCH_QUESTION_ANSWER_API_CONTEXT_PATH, fetchQuestionAnsRequest)
    }
}
