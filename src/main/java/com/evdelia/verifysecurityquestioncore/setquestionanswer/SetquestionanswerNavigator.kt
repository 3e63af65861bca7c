/*
 * Passes each set-question outcome to the setquestionanswerFlowCallBack of the SDK given at
 * construction: success responses, failure responses, and thrown errors each have their own
 * method.
 */
package com.evdelia.verifysecurityquestioncore.setquestionanswer

import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK
import com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionanswerResponse

class SetquestionanswerNavigator(private val verifysecurityquestioncoreSDK: ForgotpinverifysecurityquestionSDK) {
    fun onSetQuestionSuccess(
        response: SetquestionanswerResponse
    ) = verifysecurityquestioncoreSDK.setquestionanswerFlowCallBack
        .onSetQuestionSuccess(response)

    fun onSetQuestionFailure(
        response: SetquestionanswerResponse
    ) = verifysecurityquestioncoreSDK.setquestionanswerFlowCallBack
        .onSetQuestionFailure(response)

    /**
     * Used for errors raised by the request stream itself, not for a response that came back with
     * a non-success status.
     */
    fun onSetQuestionThrowable(throwable: Throwable) =
        verifysecurityquestioncoreSDK.setquestionanswerFlowCallBack
            .onSetQuestionThrowable(throwable)
}
