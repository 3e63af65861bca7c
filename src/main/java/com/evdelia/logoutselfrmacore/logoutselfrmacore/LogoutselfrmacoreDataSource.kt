/*
 * Builds the logout request and returns the service call as an Observable. Nothing is sent until
 * something subscribes.
 */
package com.evdelia.logoutselfrmacore.logoutselfrmacore

import com.evdelia.coresdk.CoreSDK
import com.evdelia.logoutselfrmacore.LogoutselfrmacoreSDK
import com.evdelia.logoutselfrmacore.data.LogoutselfrmacoreEndpointConstants
import com.evdelia.logoutselfrmacore.data.remote.LogoutselfrmacoreApiClient
import com.evdelia.logoutselfrmacore.logoutselfrmacore.model.LogoutselfrmacoreRequest
import com.evdelia.logoutselfrmacore.logoutselfrmacore.model.LogoutselfrmacoreResponse
import com.evdelia.platformsdk.data.PlatformDataManager

class LogoutselfrmacoreDataSource(private val logoutselfrmacoreSDK: LogoutselfrmacoreSDK) {

    fun callLogoutApi(): io.reactivex.Observable<LogoutselfrmacoreResponse> {

        // The bearer code comes from CoreSDK's source and the language from the stored user
        // locale.
        val request = LogoutselfrmacoreRequest().apply {
            bearerCode = CoreSDK.getInstance().source
            languageCode = PlatformDataManager.getMoneyUserInfo().userLocale
        }
        // Every entry in the SDK's extra param map is added to the request. An empty map leaves
        // the request as built.
        for (entry in logoutselfrmacoreSDK.logoutrmacoreExtraParam.entries)
            request.setRequestAdditionalParams(entry.key, entry.value)


        return LogoutselfrmacoreApiClient.apiClient.callLogoutUser(LogoutselfrmacoreEndpointConstants.logoutContextPath, request)

    }

}
