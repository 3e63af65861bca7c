/*
 * Creates the bank-list Retrofit service from the shared platform client's initialized API service
 * on every call.
 */
package com.evdelia.mobiquity.getbanklistsdk.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

internal object GetBankListApiClient {
    fun getApiClient(): GetBankListApiService {
        return PlatformApiClient.getInstance().initApiService()
            .create(GetBankListApiService::class.java)
    }
}
