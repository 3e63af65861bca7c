/*
 * Builds a CheckuserquestionsRequest from the workspace id, the SDK's identifier type, the money
 * user's mobile number and CoreSDK's source as bearer code. It adds the SDK's extra parameters and
 * sends the request to the check-user-questions endpoint.
 */
package com.evdelia.securityquestionconsumerrma.checkuserquestions

import com.evdelia.coresdk.CoreSDK
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK
import com.evdelia.securityquestionconsumerrma.checkuserquestions.model.CheckuserquestionsRequest
import com.evdelia.securityquestionconsumerrma.checkuserquestions.model.CheckuserquestionsResponse
import com.evdelia.securityquestionconsumerrma.data.SecurityquestionconsumerEndpointConstants
import com.evdelia.securityquestionconsumerrma.data.remote.SecurityquestionconsumerApiClient

import io.reactivex.Observable

class CheckuserquestionsDataSource

    (val securityquestionconsumerSDK: SecurityquestionconsumerSDK) {

    fun checkUserSecurityQuestions():Observable<CheckuserquestionsResponse>{
        val checkuserquestionsrequestmodel=CheckuserquestionsRequest()
        checkuserquestionsrequestmodel.workspaceId=CoreSDK.getInstance().workspaceId
        checkuserquestionsrequestmodel.identifierType=securityquestionconsumerSDK.identifierType
        // The number is read on every call, so each request uses whatever user info is current at
        // that moment.
        checkuserquestionsrequestmodel.identifierValue=PlatformDataManager.getMoneyUserInfo().userMobileNumber
        checkuserquestionsrequestmodel.bearerCode = CoreSDK.getInstance().source
        // Each map entry is copied onto the request through setAdditionalParams, and an empty map
        // adds nothing.
        val addparam: MutableMap<String, Any> = securityquestionconsumerSDK.checkUserQuestionsAdditionalParams
        for ((key, value) in addparam) {
            checkuserquestionsrequestmodel.setAdditionalParams(key, value)
        }
        // The Observable is returned without subscribing and without schedulers, so the caller
        // decides threading, as the add-questions view model does with computation and main
        // thread.
        return SecurityquestionconsumerApiClient.getApiClient().checkUserQuestions(
                SecurityquestionconsumerEndpointConstants.CHECK_USER_SECURITY_QUESTIONS_ENDPOINT,
                checkuserquestionsrequestmodel
        )


    }

}
