/*
 * Builds the transfer API service from PlatformApiClient on every read of apiClient, since the
 * getter caches nothing.
 */
package com.evdelia.mobiquityintrawallettransfersdk.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object IntrawalletTransferApiClient {

    val apiClient: IntrawalletTransferApiService
        get() {
            return PlatformApiClient.getInstance().initApiService()
                .create(IntrawalletTransferApiService::class.java)
        }
}
