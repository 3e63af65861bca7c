/*
 * Creates a GetfeesApiService through PlatformApiClient's initApiService result whenever
 * getApiClient is called.
 */
package com.evdelia.mobiquitygetfees.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object GetfeesApiClient {

    fun getApiClient(): GetfeesApiService {
        return PlatformApiClient.getInstance().initApiService().create(GetfeesApiService::class.java)
    }

}
