/*
 * Builds a SecurityquestionconsumerApiService implementation from the platform's shared API client
 * each time it is asked.
 */
package com.evdelia.securityquestionconsumerrma.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

@Suppress("unused")
object SecurityquestionconsumerApiClient {

    //Returns securityquestionconsumerApiService from platform sdk
    fun getApiClient(): SecurityquestionconsumerApiService {
        // initApiService runs on every call, and nothing here caches the created service.
        return PlatformApiClient.getInstance().initApiService()
            .create(SecurityquestionconsumerApiService::class.java)
    }
}
