/*
 * Builds a new GetInstrumentListApiService from the shared platform client on every call, without
 * caching it.
 */
package com.evdelia.mobiquity.getinstrumentlistsdk.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object GetInstrumentListApiClient {
    fun getApiClient(): GetInstrumentListApiService {
        return PlatformApiClient.getInstance()
            .initApiService().create(GetInstrumentListApiService::class.java)
    }
}
