/*
 * Builds the Retrofit service for pending bill calls from the platform client; each getApiClient
 * call creates a new service proxy.
 */
package com.evdelia.mobiquity.getpendingbillssdk.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object GetPendingBillsApiClient {
    fun getApiClient():GetPendingBillsApiService{
        return PlatformApiClient.getInstance()
                 .initApiService()
                .create(GetPendingBillsApiService::class.java)
    }
}
