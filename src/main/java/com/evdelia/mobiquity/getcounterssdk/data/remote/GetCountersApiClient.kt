/*
 * Exposes the counters service: each read of apiClient creates a fresh service proxy from
 * PlatformApiClient's initApiService() result.
 */
package com.evdelia.mobiquity.getcounterssdk.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

/**
 * getcounters api client
 *
 */
object GetCountersApiClient {

    val apiClient: GetCountersApiService
        get() = PlatformApiClient.getInstance().

                initApiService()
                .create(GetCountersApiService::class.java)

}
