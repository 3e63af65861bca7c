/*
 * Exposes the Retrofit service for this module, and every read of apiClient builds a fresh service
 * through PlatformApiClient.
 */
package com.evdelia.verifymobilenumbercore.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object ForgotpinverifymobilenumbercoreApiClient {

    val apiClient: ForgotpinverifymobilenumbercoreApiService
    get() = PlatformApiClient.getInstance().initApiService().create(ForgotpinverifymobilenumbercoreApiService::class.java)
}
