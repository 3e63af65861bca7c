/*
 * Creates a LogoutUserApiService proxy from the shared platform API client, building a new one on
 * each call.
 */
package com.evdelia.logoutsdk.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object LogoutUserApiClient {
    fun getApiClient(): LogoutUserApiService =
            PlatformApiClient.getInstance().initApiService().create(LogoutUserApiService::class.java)
}
