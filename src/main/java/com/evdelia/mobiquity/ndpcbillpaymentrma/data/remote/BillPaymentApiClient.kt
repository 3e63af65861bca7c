/*
 * The getter runs again on every read, so each access calls initApiService and creates a new
 * service proxy.
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object BillPaymentApiClient {
    val apiClient: BillPaymentApiService
        get() = PlatformApiClient.getInstance().initApiService().create(BillPaymentApiService::class.java)
}
