/*
 * Builds a fresh Retrofit implementation of TransactionhistoryApiService from the platform client
 * on every call.
 */
package com.evdelia.merchant.transactionhistoryrma.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object TransactionhistoryApiClient {

    fun getApiClient(): TransactionhistoryApiService {
        return PlatformApiClient.getInstance()
            .initApiService().create(TransactionhistoryApiService::class.java)
    }

}
