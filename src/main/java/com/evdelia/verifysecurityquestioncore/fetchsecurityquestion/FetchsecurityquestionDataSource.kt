/*
 * Builds and sends the request that asks the server for the current user's security questions.
 * fetchSecurityQuestion fills a details object from the signed-in user's info and from settings on
 * the SDK instance passed in. It nests that object as the command of an outer request and hands it
 * to the API client. The returned Observable carries the server's FetchsecurityquestionResponse,
 * and nothing in this method subscribes to it.
 */
package com.evdelia.verifysecurityquestioncore.fetchsecurityquestion

import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK
import com.evdelia.verifysecurityquestioncore.data.ForgotpinverifysecurityquestionEndpointConstants
import com.evdelia.verifysecurityquestioncore.data.model.VerifysecurityquestionDetailsRequest
import com.evdelia.verifysecurityquestioncore.data.model.VerifysecurityquestionRequest
import com.evdelia.verifysecurityquestioncore.data.remote.ForgotpinverifysecurityquestionApiClient
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionResponse

import io.reactivex.Observable

class FetchsecurityquestionDataSource(val verifysecurityquestionSDK: ForgotpinverifysecurityquestionSDK) {

    fun fetchSecurityQuestion(): Observable<FetchsecurityquestionResponse> {
        val fetchsecurityRequest = VerifysecurityquestionRequest()
        val verifysecurityquestionDetailsRequest = VerifysecurityquestionDetailsRequest()
        // Data is set to null, while language, mobile number, provider and user type below each
        // come from a separate getMoneyUserInfo() call.
        verifysecurityquestionDetailsRequest.setData(null)
        verifysecurityquestionDetailsRequest.setLanguage1(PlatformDataManager.getMoneyUserInfo().userLanguage)
        verifysecurityquestionDetailsRequest.setMSISDN(PlatformDataManager.getMoneyUserInfo().userMobileNumber)
        verifysecurityquestionDetailsRequest.setProvider(PlatformDataManager.getMoneyUserInfo().userProviderId)
        verifysecurityquestionDetailsRequest.setLocale(verifysecurityquestionSDK.locale)

        verifysecurityquestionDetailsRequest.setUserType(PlatformDataManager.getMoneyUserInfo().userType)
        // Every entry of the SDK's extra-parameter map is copied onto the details, and an empty
        // map adds nothing.
        for (mapEntry in verifysecurityquestionSDK.verifysecurityquestionExtraParam.entries) {
            verifysecurityquestionDetailsRequest.setAdditionalParams(mapEntry.key, mapEntry.value)
        }
        verifysecurityquestionDetailsRequest.setRequestType(verifysecurityquestionSDK.fetchSecurityQuestionType)
        // The details reach the server only as the command of the outer request, which also
        // carries the MAF type taken from the SDK.
        fetchsecurityRequest.command = verifysecurityquestionDetailsRequest

        fetchsecurityRequest.setTypeMAF(verifysecurityquestionSDK.fetchSecurityQuestionTypeMaf)

        return ForgotpinverifysecurityquestionApiClient.getApiClient()
            .fetchSecurityquestionRequest(
                ForgotpinverifysecurityquestionEndpointConstants.FETCH_SEQURITY_QUESTION_API_CONTEXT_PATH,
                fetchsecurityRequest
            )

    }
}
