/*
 * Hands out the request-money API service, calling the platform client's initApiService and create
 * again on every read of apiClient.
 */
package com.evdelia.mobiquityrequestmoneysdk.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object RequestmoneyApiClient {

    val apiClient: RequestmoneyApiService
        get() = PlatformApiClient.getInstance().initApiService().create(RequestmoneyApiService::class.java)

}
