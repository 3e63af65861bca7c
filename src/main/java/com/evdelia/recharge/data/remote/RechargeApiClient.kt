package com.evdelia.recharge.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

/**
 * Provides instance of Retrofit client that can be
 * used for all API calls in recharge.
 */
object RechargeApiClient {
    /**
     * Get instance of recharge API client.
     *
     * @return instance of the recharge API service
     */
    val apiClient: RechargeApiService
        get() = PlatformApiClient.getInstance().initApiService().create(RechargeApiService::class.java)
}
