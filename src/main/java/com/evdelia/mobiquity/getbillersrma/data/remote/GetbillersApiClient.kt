package com.evdelia.mobiquity.getbillersrma.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object GetbillersApiClient {

    /**
     * Returns an instance of [GetbillersApiService] created by [PlatformApiClient]
     * @return: [GetbillersApiService] Instance created by [PlatformApiClient]
     */
    fun getApiClient(): GetbillersApiService {
        // A new service is created on every call. Nothing is cached in this object.
        return PlatformApiClient.getInstance().initApiService().create(GetbillersApiService::class.java)
    }
}
