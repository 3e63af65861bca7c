/*
 * Builds a WithdrawcashApiService from PlatformApiClient's shared instance; nothing is cached
 * here, so every call repeats the creation.
 */
package com.evdelia.withdrawcashrmacore.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object WithdrawcashApiClient {
    fun getApiClient(): WithdrawcashApiService {
        return PlatformApiClient.getInstance().initApiService().create(WithdrawcashApiService::class.java)
    }
}
