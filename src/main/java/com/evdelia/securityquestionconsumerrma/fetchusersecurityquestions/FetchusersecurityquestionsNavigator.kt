/*
 * Forwards the three fetch outcomes to the flow callback held by the SDK: success and failure pass
 * the response through, and errors pass the Throwable through.
 */
package com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions

import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.model.FetchusersecurityquestionsResponse

class FetchusersecurityquestionsNavigator(val securityquestionconsumerSDK: SecurityquestionconsumerSDK) {

    /**
     * The callback is looked up from the SDK on every call, so a host that replaces it affects the
     * next outcome delivered.
     */
    fun onFetchUserSecurityquestionSuccess(fetchusersecurityquestionsResponse: FetchusersecurityquestionsResponse) {
        securityquestionconsumerSDK.getFetchUserSecurityQuestionFlowCallBack().onFetchUserSecurityQuestionApiSuccess(fetchusersecurityquestionsResponse)
    }

    fun onFetchUserSecurityquestionFailure(fetchusersecurityquestionsResponse: FetchusersecurityquestionsResponse) {
        securityquestionconsumerSDK.getFetchUserSecurityQuestionFlowCallBack().onFetchUserSecurityQuestionApiFailed(fetchusersecurityquestionsResponse)

    }

    fun onFetchUserSecurityquestionThrowble(error: Throwable) {
        securityquestionconsumerSDK.getFetchUserSecurityQuestionFlowCallBack().onFetchUserSecurityQuestionThrowable(error)

    }

}
