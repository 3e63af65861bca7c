/*
 * Interface the host app implements to learn how setting security questions ended: a success
 * response, a failure response, or a thrown error. AddsecurityquestionsNavigator forwards each
 * outcome here.
 */
package com.evdelia.securityquestionconsumerrma.addsecurityquestions

import com.evdelia.securityquestionconsumerrma.addsecurityquestions.model.AddsecurityquestionsResponse

 interface  AddsecurityquestionsFlowCallBack {

    fun onSetSecurityQuestionApiSuccess(securityQuestionsResponse: AddsecurityquestionsResponse)

    fun onSetSecurityQuestionApiFailed(securityQuestionsResponse: AddsecurityquestionsResponse)

    fun onSetSecurityQuestionThrowable(error: Throwable)
}
