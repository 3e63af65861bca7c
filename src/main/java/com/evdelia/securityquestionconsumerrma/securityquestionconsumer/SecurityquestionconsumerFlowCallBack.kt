/*
 * Callbacks for the three outcomes of fetching the security questions: a successful response, an
 * error response, or a thrown error.
 */
package com.evdelia.securityquestionconsumerrma.securityquestionconsumer

import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.model.SecurityquestionconsumerResponse

interface SecurityquestionconsumerFlowCallBack {

    fun onGetSecurityQuestionApiSuccess(securityQuestionsResponse: SecurityquestionconsumerResponse)

    fun onGetSecurityQuestionApiFailed(securityQuestionsResponse: SecurityquestionconsumerResponse)

    fun onGetSecurityQuestionThrowable(error: Throwable)
}
