package com.evdelia.exchangeraterma.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

/**
 * ExchangeratermaApiClient
 * <p>This is a ExchangeratermaApiClient class to create retrofit APIs.</p>
 *
 */
object ExchangeratermaApiClient {

    /**
     * Each call creates a new Retrofit service proxy, and nothing is cached here.
     */
    fun getApiClient(): ExchangeratermaApiService {
        return PlatformApiClient.getInstance().initApiService().create(
            ExchangeratermaApiService::class.java
        )
    }
}
