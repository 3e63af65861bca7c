/*
 * Builds the OTP API service from the platform client's Retrofit builder, and the getter runs
 * again on each read, so every access creates a new service.
 */
package com.evdelia.merchant.generateotpsdk.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object GenerateOTPApiClient {

    val apiClient: GenerateOTPApiService
        get() {
            val retrofitBuilder = PlatformApiClient.getInstance().initApiService()
            return retrofitBuilder.create<GenerateOTPApiService>(GenerateOTPApiService::class.java)
        }
}
