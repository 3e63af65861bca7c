/*
 * Forwards each outcome of fetching all security questions to the callback held by the SDK object.
 * There is one method per outcome: the question list on success, the whole response on a failed
 * status, and the throwable on error.
 */
package com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions

import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsDetails
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsResponse

class FetchallsecurityquestionsNavigator internal constructor(private val verifysecurityquestioncoreSDK: ForgotpinverifysecurityquestionSDK) {

    /**
     * Reads fetchallsecurityquestionsFlowCallBack from the SDK on each call, so whichever callback
     * is set at that moment receives the result.
     */
    fun onFetchAllsecurityquestionSuccess(response: List<FetchallsecurityquestionsDetails>) {
        verifysecurityquestioncoreSDK.fetchallsecurityquestionsFlowCallBack.onFetchALlSecurityQuestionSuccess(response)
    }
    fun onFetchAllsecurityquestionFailure(response: FetchallsecurityquestionsResponse) {
        verifysecurityquestioncoreSDK.fetchallsecurityquestionsFlowCallBack.onFetchAllSecurityQuestionFailure(response)
    }

    fun onFetchAllsecurityquestionThrowable( throwable:Throwable) {
        verifysecurityquestioncoreSDK.fetchallsecurityquestionsFlowCallBack.onFetchAllSecurityQuestionThrowable(throwable)
    }
}
