/*
 * Creates the ClubactionApiService implementation from the shared platform client's Retrofit
 * builder each time it is requested.
 */
package com.evdelia.clubaction.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object ClubactionApiClient {

    fun getApiClient(): ClubactionApiService {
        return PlatformApiClient.getInstance()
                .initApiService()
                .create(ClubactionApiService::class.java)
    }
}
