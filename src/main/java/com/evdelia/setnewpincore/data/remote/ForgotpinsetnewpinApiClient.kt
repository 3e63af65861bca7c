/*
 * Hands out a ForgotpinsetnewpinApiService built from the platform's shared API client.
 */
package com.evdelia.setnewpincore.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object ForgotpinsetnewpinApiClient {
    val apiClient: ForgotpinsetnewpinApiService
        get() {
            return PlatformApiClient.getInstance().initApiService().create(ForgotpinsetnewpinApiService::class.java)

        }
}
