/*
 * Receives the three outcomes of the question and answer fetch: the detail list on success, the
 * full response on a failed status, or the throwable on error.
 */
package com.evdelia.verifysecurityquestioncore.fetchquestionans

import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansDetails
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansResponse

interface FetchquestionansFlowCallBack{

    fun onFetchQuestionansSuccess(fetchQuestion: List<FetchquestionansDetails>)

    fun onFetchQuestionansFailure(fetchQuestionFailureResponse: FetchquestionansResponse)

    fun onFetchQuestionansThrowable(error: Throwable)

}
