package com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions

import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsDetails
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsResponse

/**
 * Exactly one of three outcomes is reported: a list of question details, a server failure
 * response, or a thrown error.
 */
interface FetchallsecurityquestionsFlowCallBack {

  /**
   * Method to passs All Security Questions Response to flowcallback listener.
   *
   * @param response All Security Questions Response
   */
  fun onFetchALlSecurityQuestionSuccess(response: List<FetchallsecurityquestionsDetails>)

  /**
   * Method to passs All Security Questions Failure Response to flowcallback listener.
   *
   * @param response All Security Questions Failure Response
   */
  fun onFetchAllSecurityQuestionFailure(response: FetchallsecurityquestionsResponse)

  /**
   * Method to passs Failure Throwable to flowcallback listener.
   *
   * @param error Failure Throwable
   */
  fun onFetchAllSecurityQuestionThrowable(error: Throwable)
}
