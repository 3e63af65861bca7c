/*
 * Each call builds a new BillpayApiService from the platform client's service builder.
 */
package com.evdelia.billpay.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object BillpayApiClient {

    fun getApiClient(): BillpayApiService {
        return PlatformApiClient.getInstance().initApiService()
            .create(BillpayApiService::class.java)
    }
}
