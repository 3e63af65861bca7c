/*
 * Builds the set-question-answer request from PlatformDataManager user info, the SDK's configured
 * type and extra parameters, and the caller's question list. It then returns the API client's
 * Observable for that request.
 */
package com.evdelia.verifysecurityquestioncore.setquestionanswer

import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK
import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionEndpointConstants
import com.evdelia.verifysecurityquestioncore.data.remote.ForgotpinverifysecurityquestionApiClient
import com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionRequestCommond
import com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionRequestData
import com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionRequestDetails
import com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionanswerRequest
import com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionanswerResponse

import io.reactivex.Observable

import java.util.ArrayList

class SetquestionanswerDataSource (
    val verifysecurityquestionSDK: ForgotpinverifysecurityquestionSDK
) {


    fun setQuestionAnswer(
        setQuestionList: ArrayList<SetquestionRequestDetails>): Observable<SetquestionanswerResponse> {
        val setquestionanswerRequest = SetquestionanswerRequest()
        val setquestionanswerRequestCommond = SetquestionRequestCommond()
        val requestdata = SetquestionRequestData()
        // msisdn, provider, user type and language all come from
        // PlatformDataManager.getMoneyUserInfo().
        setquestionanswerRequestCommond.msisdn = PlatformDataManager.getMoneyUserInfo().msisdn
        // setQuestionAnswerType is written both here on the command and to typeMAF on the outer
        // request, so the two always match.
        setquestionanswerRequestCommond.type = verifysecurityquestionSDK.setQuestionAnswerType
        setquestionanswerRequestCommond.provider = PlatformDataManager.getMoneyUserInfo().userProviderId
        setquestionanswerRequestCommond.usertpe = PlatformDataManager.getMoneyUserInfo().userType
        setquestionanswerRequestCommond.language1 = PlatformDataManager.getMoneyUserInfo().userLanguage
        // The caller's list is assigned as is, and the request carries whatever entries it holds,
        // including none.
        requestdata.setquestionRequestDetails = setQuestionList
        setquestionanswerRequestCommond.setquestionRequestData = requestdata
        // Every entry of setquestionExtraParam is added to the command through
        // setAdditionalParams, in the map's iteration order.
        for ((key, value) in verifysecurityquestionSDK.setquestionExtraParam) {
            setquestionanswerRequestCommond.setAdditionalParams(key, value)
        }
        setquestionanswerRequest.setquestionRequestCommond = setquestionanswerRequestCommond
        setquestionanswerRequest.typeMAF = verifysecurityquestionSDK.setQuestionAnswerType

        // The Observable is returned without being subscribed here. The caller chooses the
        // schedulers and subscribes.
        return ForgotpinverifysecurityquestionApiClient.getApiClient()
            .setQuestionAnswerRequest(ForgotpinverifysecurityquestionEndpointConstants.SET_QUESTION_ANSWER_API_CONTEXT_PATH, setquestionanswerRequest)
    }

}
