/*
 * Builds the request for all security questions from the current user's locale and mobile number,
 * the workspace id, and the SDK's identifier type and extra parameters. It then hands the request
 * to the API client.
 */
package com.evdelia.securityquestionconsumerrma.securityquestionconsumer

import com.evdelia.coresdk.CoreSDK
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK
import com.evdelia.securityquestionconsumerrma.data.SecurityquestionconsumerEndpointConstants
import com.evdelia.securityquestionconsumerrma.data.remote.SecurityquestionconsumerApiClient
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.model.SecurityquestionconsumerRequest
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.model.SecurityquestionconsumerResponse
import io.reactivex.Observable

class SecurityquestionconsumerDataSource(val securityquestionconsumerSDK : SecurityquestionconsumerSDK) {

    fun getAllSecurityQuestionsConsumer(): Observable<SecurityquestionconsumerResponse>{
        val securityQuestionsRequest=SecurityquestionconsumerRequest()
        // Every field is read when this method is called, so a later change to user info or SDK
        // settings only affects the next call.
        securityQuestionsRequest.language=PlatformDataManager.getMoneyUserInfo().userLocale
        securityQuestionsRequest.workspaceId = CoreSDK.getInstance().workspaceId
        securityQuestionsRequest.identifierType = securityquestionconsumerSDK.identifierType
        securityQuestionsRequest.identifierValue = PlatformDataManager.getMoneyUserInfo().userMobileNumber

        // Each key and value pair is copied onto the request through setAdditionalParams, in the
        // order the collection yields them.
        for ((key, value) in securityquestionconsumerSDK.getQuestionsAdditionalParams) {
            securityQuestionsRequest.setAdditionalParams(key, value)
        }
        return SecurityquestionconsumerApiClient.getApiClient().getAllSecurityQuestions(SecurityquestionconsumerEndpointConstants.GET_ALL_SECURITY_QUESTIONS_ENDPOINT ,securityQuestionsRequest)


    }
}
