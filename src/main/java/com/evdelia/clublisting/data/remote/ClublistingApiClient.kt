package com.evdelia.clublisting.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

/**
 * An API client class which has a static method for fetching
 * an implementation of the [ClublistingApiService] class.
 */
object ClublistingApiClient {

    /**
     * Returns an implementation of the [ClublistingApiService]
     */
    val apiClient: ClublistingApiService
        get() = PlatformApiClient.getInstance().initApiService().create(ClublistingApiService::class.java)
}
