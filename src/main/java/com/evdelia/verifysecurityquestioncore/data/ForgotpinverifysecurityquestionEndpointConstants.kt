/*
 * Holds the success status code and the relative paths of the security question endpoints, all
 * read from string resources through the CoreSDK context.
 */
package com.evdelia.verifysecurityquestioncore.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.verifysecurityquestioncore.R

object ForgotpinverifysecurityquestionEndpointConstants {

   const val SUCCESS_STATUS_CODE = "200"

  /**
   * Kotlin builds every val in this object on first access, so CoreSDK must already hold a context
   * by then, and the paths are read only once.
   */
  val VERFIY_SEQURITY_QUESTION_API_CONTEXT_PATH = CoreSDK.getInstance().context.getString(R.string.verifysecurityquestion_api_context_path)

  val FETCH_SEQURITY_QUESTION_API_CONTEXT_PATH = CoreSDK.getInstance().context.getString(R.string.fetchsecurityquestion_api_context_path)

  val FETCH_ALL_SEQURITY_QUESTION_API_CONTEXT_PATH = CoreSDK.getInstance().context.getString(R.string.fetchallsecurityquestion_api_context_path)

  val FETCH_QUESTION_ANSWER_API_CONTEXT_PATH = CoreSDK.getInstance().context.getString(R.string.fetchquestionanswer_api_context_path)


  val SET_QUESTION_ANSWER_API_CONTEXT_PATH = CoreSDK.getInstance().context.getString(R.string.setquestionanswer_api_context_path)
}
