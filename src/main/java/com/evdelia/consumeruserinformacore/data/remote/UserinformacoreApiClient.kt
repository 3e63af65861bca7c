/*
 * Supplies the Retrofit service for user-information calls; the getter runs initApiService and
 * create again on every read instead of caching.
 */
package com.evdelia.consumeruserinformacore.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object UserinformacoreApiClient {
    val apiClient: UserinformacoreApiService
        get() = PlatformApiClient.getInstance().initApiService()
            .create(UserinformacoreApiService::class.java)
}
