/*
 * Relays each outcome of the security question fetch to the flow callback that the SDK returns,
 * with one method per outcome: a success response, a failure response carrying error codes, or a
 * thrown error. The callback is fetched from the SDK on every call rather than stored, so it
 * reflects whatever the SDK returns at that moment.
 */
package com.evdelia.securityquestionconsumerrma.securityquestionconsumer

import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.model.SecurityquestionconsumerResponse

class SecurityquestionconsumerNavigator(val securityquestionconsumerSDK: SecurityquestionconsumerSDK){
    fun onGetSecurityquestionSuccess(securityquestionconsumerResponse: SecurityquestionconsumerResponse) {
        securityquestionconsumerSDK.getSecurityQuestionFlowCallBack().onGetSecurityQuestionApiSuccess(securityquestionconsumerResponse)
    }
    fun onGetSecurityquestionFailure(securityquestionconsumerResponse: SecurityquestionconsumerResponse){
        securityquestionconsumerSDK.getSecurityQuestionFlowCallBack().onGetSecurityQuestionApiFailed(securityquestionconsumerResponse)
    }

    fun onGetSecurityquestionThrowble(error: Throwable){
        securityquestionconsumerSDK.getSecurityQuestionFlowCallBack().onGetSecurityQuestionThrowable(error)
    }
}
