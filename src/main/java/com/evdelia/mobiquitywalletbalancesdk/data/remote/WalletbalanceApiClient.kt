/*
 * Calls create on the platform client's service builder each time getApiClient runs; this object
 * caches nothing.
 */
package com.evdelia.mobiquitywalletbalancesdk.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object WalletbalanceApiClient {
    fun getApiClient(): WalletbalanceApiService {
        return PlatformApiClient.getInstance().initApiService().create(WalletbalanceApiService::class.java)
    }

}
