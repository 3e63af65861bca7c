/*
 * On every call, builds a new Retrofit implementation of SelfregistrationApiService from the
 * shared PlatformApiClient; nothing is cached here.
 */
package com.evdelia.mobiquityselfregistrationsdk.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object SelfregistrationApiClient {
    fun getApiClient() : SelfregistrationApiService {
        return PlatformApiClient.getInstance()
            .initApiService()
            .create(SelfregistrationApiService::class.java)
    }
}
