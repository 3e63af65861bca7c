/*
 * Gives access to a Retrofit implementation of BanktowalletApiService.
 */
package com.evdelia.banktowallet.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object BanktowalletApiClient {
    /**
     * The custom getter runs on every access, so each read calls initApiService and create again
     * rather than reusing one instance.
     */
    val apiClient: BanktowalletApiService
        get() = PlatformApiClient.getInstance().initApiService().create(BanktowalletApiService::class.java)
}
