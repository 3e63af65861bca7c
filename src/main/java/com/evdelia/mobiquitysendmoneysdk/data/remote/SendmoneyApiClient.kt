/*
 * Builds the send-money Retrofit service from the platform client each time apiClient is read.
 */
package com.evdelia.mobiquitysendmoneysdk.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object SendmoneyApiClient {

    val apiClient: SendmoneyApiService
        get() = PlatformApiClient.getInstance().initApiService()
            .create(SendmoneyApiService::class.java)
}
