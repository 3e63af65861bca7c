/*
 * Host-side listener for the fetch outcome, with one method each for a successful response, a
 * failed response carrying error details, and a thrown error.
 */
package com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions

import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.model.FetchusersecurityquestionsResponse

interface FetchusersecurityquestionsFlowCallBack {

    fun onFetchUserSecurityQuestionApiSuccess(securityQuestionsResponse: FetchusersecurityquestionsResponse)
    fun onFetchUserSecurityQuestionApiFailed(securityQuestionsResponse: FetchusersecurityquestionsResponse)
    fun onFetchUserSecurityQuestionThrowable(error : Throwable)

}
