/*
 * Creates a Retrofit GetRVAApiService proxy from the shared platform client; every getApiClient
 * call makes a fresh proxy.
 */
package com.evdelia.mobiquity.registerverifyaccount.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object GetRVAApiClient {
    fun getApiClient(): GetRVAApiService {
        return PlatformApiClient.getInstance().initApiService().create(GetRVAApiService::class.java)
    }
}
