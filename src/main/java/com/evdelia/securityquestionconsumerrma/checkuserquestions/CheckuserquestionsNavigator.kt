/*
 * Forwards each outcome of the Checkuserquestions call to the flow callback obtained from the SDK.
 * The callback is fetched anew on every call rather than cached, so it is whichever one the SDK
 * holds when the result arrives.
 */
package com.evdelia.securityquestionconsumerrma.checkuserquestions

import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK
import com.evdelia.securityquestionconsumerrma.checkuserquestions.model.CheckuserquestionsErrorUiModel
import com.evdelia.securityquestionconsumerrma.checkuserquestions.model.CheckuserquestionsSuccessUiModel

/**
 * This class handle all the call backs.
 */
class CheckuserquestionsNavigator(
    val securityquestionconsumerSDK: SecurityquestionconsumerSDK
) {
    fun onCheckuserquestionsSuccess(checkuserquestionsSuccessUiModel: CheckuserquestionsSuccessUiModel) {
        securityquestionconsumerSDK.getCheckuserquestionsFlowCallBack().onCheckuserquestionsSuccess(
            checkuserquestionsSuccessUiModel
        )
    }

    /**
     * Receives the code and message taken from the first entry of the platform error list.
     */
    fun onCheckuserquestionsFailure(checkuserquestionsErrorUiModel: CheckuserquestionsErrorUiModel) {
        securityquestionconsumerSDK.getCheckuserquestionsFlowCallBack().onCheckuserquestionsFailure(
            checkuserquestionsErrorUiModel
        )
    }

    /**
     * Used for failures that carry no parsed error list, so the host receives the raw Throwable
     * instead of a UI model.
     */
    fun onCheckuserquestionsThrowble(error: Throwable) {
        securityquestionconsumerSDK.getCheckuserquestionsFlowCallBack().onCheckuserquestionsThrowble(error)
    }
}
