package com.evdelia.mobiquitycashout.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

/**
 * Api client providing the Cashout api service
 *
 *
 */
object CashoutApiClient {

    /**
     * Each read of this getter creates a new service from the platform client.
     */
    val apiClient: CashoutApiService
        get() = PlatformApiClient.getInstance().initApiService().create(CashoutApiService::class.java)
}
