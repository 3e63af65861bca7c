package com.evdelia.securityquestionconsumerrma.addsecurityquestions

import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.model.AddsecurityquestionsResponse

/** Navigator translates view models instructions into UI actions*/
 class AddsecurityquestionsNavigator(val securityquestionconsumerSDK: SecurityquestionconsumerSDK) {

    /**
     * On set security question success handler
     * @param securityquestionconsumerResponse success response object
     */
    fun onSetSecurityquestionSuccess(securityquestionconsumerResponse: AddsecurityquestionsResponse) {
        // Forwards to the callback the host registered on the SDK. The navigator makes no screen
        // change itself.
        securityquestionconsumerSDK.getAddSecurityQuestionFlowCallBack()
            .onSetSecurityQuestionApiSuccess(securityquestionconsumerResponse)
    }

    /**
     * On set security question failure handler
     * @param securityquestionconsumerResponse failure message object
     */
    fun onSetSecurityquestionFailure(securityquestionconsumerResponse: AddsecurityquestionsResponse) {
        // The failed API response is forwarded unchanged, so the host reads its error codes
        // itself.
        securityquestionconsumerSDK.getAddSecurityQuestionFlowCallBack()
            .onSetSecurityQuestionApiFailed(securityquestionconsumerResponse)
    }

    /**
     * On set security question throwable handler
     * @param error the thrown error
     */
    fun onSetSecurityquestionThrowble(error: Throwable) {
        // The error is passed to the host unchanged.
        securityquestionconsumerSDK.getAddSecurityQuestionFlowCallBack().onSetSecurityQuestionThrowable(error)
    }
}
