/*
 * Exposes the update-language Retrofit service, calling create on the platform client's service on
 * every read of apiClient.
 */
package com.evdelia.updatelanguagerma.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object UpdatelanguageApiClient {
    val apiClient: UpdatelanguageApiService
        get() = PlatformApiClient.getInstance().initApiService()
            .create(UpdatelanguageApiService::class.java)
}
