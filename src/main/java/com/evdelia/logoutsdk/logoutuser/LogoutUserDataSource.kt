/*
 * Assembles a logout request from the platform's stored user details plus the host's extra
 * parameters, and returns the Retrofit Observable for the call.
 */
package com.evdelia.logoutsdk.logoutuser

import com.evdelia.logoutsdk.LogoutSDK
import com.evdelia.logoutsdk.data.LogoutUserEndpointConstants
import com.evdelia.logoutsdk.data.remote.LogoutUserApiClient
import com.evdelia.logoutsdk.logoutuser.model.LogoutUserRequest
import com.evdelia.logoutsdk.logoutuser.model.LogoutUserResponse
import com.evdelia.platformsdk.data.PlatformDataManager
import io.reactivex.Observable

class LogoutUserDataSource(val logoutSDk: LogoutSDK) {
    fun logoutUser(): Observable<LogoutUserResponse> {
        val request = LogoutUserRequest(LogoutUserEndpointConstants.API_TYPE)
        request.msisdn = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        request.language = PlatformDataManager.getMoneyUserInfo().userLanguage
        request.locale = PlatformDataManager.getUserInfo().userLocale

        // Extra parameters are set after the standard fields, one call per map entry.
        for(params in logoutSDk.logoutSDKExtraParam){
            request.setAdditionalParams(params.key,params.value)
        }

        // With Retrofit's RxJava adapter, the request is sent only once the returned Observable is
        // subscribed.
        return LogoutUserApiClient.getApiClient().logoutUser(LogoutUserEndpointConstants.SERVICE_ENDPOINT, request)
    }
   }
