/*
 * Supplies the API service; each read of apiClient calls initApiService() and create() again,
 * caching nothing here.
 */
package com.evdelia.paymerchantrmacorre.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object PaymerchantrmaApiClient {
    val apiClient: PaymerchantrmaApiService
    get() = PlatformApiClient.getInstance().initApiService().create(PaymerchantrmaApiService::class.java)
}
