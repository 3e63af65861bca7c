/*
 * Calls initApiService and create on every read of apiClient to get a C2coperationApiService.
 */
package com.evdelia.mobiquityc2coperationsdk.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object C2coperationApiClient {

    val apiClient: C2coperationApiService
        get() = PlatformApiClient.getInstance().initApiService().create(C2coperationApiService::class.java)
}
