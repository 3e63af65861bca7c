/*
 * Builds the balance service from the Retrofit instance that the platform client initialises, anew
 * on each call.
 */
package com.evdelia.merchant.fetchbalancesdk.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object FetchbalanceApiClient {
    fun getApiClient(): FetchbalanceApiService {
        return PlatformApiClient.getInstance().initApiService()
            .create(FetchbalanceApiService::class.java)
    }


}
