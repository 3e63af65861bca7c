/*
 * Builds the fetch-all-security-questions request from the stored user's language and the SDK's
 * request type and extra parameters. It returns the call as an Observable that has not been
 * subscribed.
 */
package com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions

import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK
import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionEndpointConstants
import com.evdelia.verifysecurityquestioncore.data.remote.ForgotpinverifysecurityquestionApiClient
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsRequest
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsResponse
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.RequestCommand
import io.reactivex.Observable

class FetchallsecurityquestionsDataSource(val verifysecurityquestionSDK: ForgotpinverifysecurityquestionSDK) {

  /**
   * Method to perform fetch All security question access.
   *
   * @return Observable All FetchallsecurityquestionsResponse
   */
  fun fetchAllSecurityQuestion(): Observable<FetchallsecurityquestionsResponse> {
    val request = FetchallsecurityquestionsRequest()
    val commands = RequestCommand()
    val userInfo = PlatformDataManager.getMoneyUserInfo()
    // The language is read from PlatformDataManager's stored user info on every call, so a changed
    // language applies to the next fetch.
    commands.setLanguage1(userInfo.getUserLanguage())
    commands.setRequestType(verifysecurityquestionSDK.fetchAllSecurityQuestionType)
    // Each entry of the SDK's extra parameter map is copied into the command. An empty map adds
    // nothing.
    for ((key, value) in verifysecurityquestionSDK.verifyallsecurityquestionExtraParam) {
      commands.setAdditionalParams(key, value)
    }

    request.setCommand(commands)
    // The same request type is set on the command and again on the outer request.
    request.setTypeMAF(verifysecurityquestionSDK.fetchAllSecurityQuestionType)

    // A fresh service is obtained for each call, and nothing goes over the network until the
    // returned Observable is subscribed.
    return ForgotpinverifysecurityquestionApiClient.getApiClient()
        .fetchAllSecurityquestionRequest(
            ForgotpinverifysecurityquestionEndpointConstants.FETCH_ALL_SEQURITY_QUESTION_API_CONTEXT_PATH,
            request)
  }


}
