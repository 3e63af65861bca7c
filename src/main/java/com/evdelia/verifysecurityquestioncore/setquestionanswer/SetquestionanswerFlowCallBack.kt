/*
 * Declares the three outcomes of setting a security question: a success reply, a failure reply or
 * a thrown error.
 */
package com.evdelia.verifysecurityquestioncore.setquestionanswer

import com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionanswerResponse

interface SetquestionanswerFlowCallBack{
    fun onSetQuestionSuccess(response: SetquestionanswerResponse)
    fun onSetQuestionFailure(response: SetquestionanswerResponse)
    fun onSetQuestionThrowable(error: Throwable)
}
