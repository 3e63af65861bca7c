/*
 * Builds and sends the verify-security-question request. The given answers are wrapped in a data
 * object. The command is filled with the current user's mobile number, language, provider and type
 * from PlatformDataManager, plus the SDK's locale, extra parameters and request type. The outer
 * request gets the command and the SDK's MAF type. Then the API client's observable for the verify
 * endpoint is returned to the caller.
 */
package com.evdelia.verifysecurityquestioncore.verifysecurityquestion

import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK
import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionEndpointConstants
import com.evdelia.verifysecurityquestioncore.data.model.VerifysecurityquestionDetailsRequest
import com.evdelia.verifysecurityquestioncore.data.model.VerifysecurityquestionRequest
import com.evdelia.verifysecurityquestioncore.data.remote.ForgotpinverifysecurityquestionApiClient
import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionData
import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionDetails
import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionResponse

import io.reactivex.Observable

class VerifysecurityquestionDataSource(val verifysecurityquestionSDK: ForgotpinverifysecurityquestionSDK) {

    /**
     * Requesting the api according to the api context path
     * @param verifySecurityQuestionList
     */
    fun verifySecurityQuestion(verifySecurityQuestionList: List<VerifysecurityquestionDetails>): Observable<VerifysecurityquestionResponse> {
        val verifySecurityQuestionRequest = VerifysecurityquestionRequest()
        val verifySecurityQuestionRequestDetails = VerifysecurityquestionDetailsRequest()
        val verifySecurityQuestion = VerifysecurityquestionData()
        verifySecurityQuestion.question=verifySecurityQuestionList
        // getMoneyUserInfo is read once per field, so each value reflects the user info at the
        // moment the request is built.
        verifySecurityQuestionRequestDetails.msisdn = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        verifySecurityQuestionRequestDetails.language1 = PlatformDataManager.getMoneyUserInfo().userLanguage
        verifySecurityQuestionRequestDetails.provider = PlatformDataManager.getMoneyUserInfo().userProviderId
        verifySecurityQuestionRequestDetails.locale =verifysecurityquestionSDK.locale
        verifySecurityQuestionRequestDetails.userType = PlatformDataManager.getMoneyUserInfo().userType
        verifySecurityQuestionRequestDetails.data=verifySecurityQuestion
        // The cast to Map<*, *> throws if the extra parameters are null or not a map. Each key is
        // cast to String, so a non-string key throws ClassCastException before any request is
        // built.
        var additionalParams = verifysecurityquestionSDK.verifysecurityquestionExtraParam

        (additionalParams as Map<*, *>).forEach { entry ->
            verifySecurityQuestionRequestDetails.setAdditionalParams(entry.key as String, entry.value)

        }
        // The request type is set on the inner command, while typeMAF is set on the outer request,
        // so the two SDK settings land at different levels of the body.
        verifySecurityQuestionRequestDetails.setRequestType(verifysecurityquestionSDK.verifySecurityQuestionType)

        verifySecurityQuestionRequest.command = verifySecurityQuestionRequestDetails
        verifySecurityQuestionRequest.typeMAF=verifysecurityquestionSDK.verifySecurityQuestionTypeMaf

        // The request is built here, but the returned observable is what performs the call, so the
        // caller must subscribe to it.
        return ForgotpinverifysecurityquestionApiClient.getApiClient().verifysecurityquestionRequest(ForgotpinverifysecurityquestionEndpointConstants.VERFIY_SEQURITY_QUESTION_API_CONTEXT_PATH, verifySecurityQuestionRequest)

    }
}
