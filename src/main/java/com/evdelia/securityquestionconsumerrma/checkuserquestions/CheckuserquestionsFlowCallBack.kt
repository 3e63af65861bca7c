/*
 * Defines the callback contract with one method for each outcome: a success UI model, a server
 * error UI model, or a Throwable for any other failure.
 */
package com.evdelia.securityquestionconsumerrma.checkuserquestions

import com.evdelia.securityquestionconsumerrma.checkuserquestions.model.CheckuserquestionsErrorUiModel
import com.evdelia.securityquestionconsumerrma.checkuserquestions.model.CheckuserquestionsSuccessUiModel

interface CheckuserquestionsFlowCallBack  {

    fun onCheckuserquestionsSuccess (checkuserquestionsResponse: CheckuserquestionsSuccessUiModel)
    fun onCheckuserquestionsFailure (checkuserquestionsResponse: CheckuserquestionsErrorUiModel)
    fun onCheckuserquestionsThrowble (error: Throwable)

}
