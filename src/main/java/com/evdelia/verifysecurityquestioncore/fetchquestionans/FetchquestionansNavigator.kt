/*
 * Forwards each outcome of the question fetch to the SDK's fetchquestionansFlowCallBack: the
 * parsed list on success, the raw response on a non-200 status, and the throwable when the call
 * fails. The callback is read from the SDK on every call, so whichever callback is set at that
 * moment receives it.
 */
package com.evdelia.verifysecurityquestioncore.fetchquestionans

import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansDetails
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansResponse

class FetchquestionansNavigator(private val verifysecurityquestioncoreSDK: ForgotpinverifysecurityquestionSDK) {

    fun onFetchQuestionAnsSuccess(questionDetailslist :List<FetchquestionansDetails >) {
        verifysecurityquestioncoreSDK.fetchquestionansFlowCallBack.onFetchQuestionansSuccess(
            questionDetailslist);
    }

    fun onFetchQuestionAnsFailure(errorResponse: FetchquestionansResponse) {
        verifysecurityquestioncoreSDK.fetchquestionansFlowCallBack.onFetchQuestionansFailure(
            errorResponse)
    }

    fun onFetchQuestionAnsThrowable(throwable: Throwable) {
        verifysecurityquestioncoreSDK.fetchquestionansFlowCallBack.onFetchQuestionansThrowable(
            throwable)
    }
}
