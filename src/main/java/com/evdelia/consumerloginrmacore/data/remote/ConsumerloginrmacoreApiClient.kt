/*
 * Creates the login and privileges Retrofit service from the platform API client on each read.
 */
package com.evdelia.consumerloginrmacore.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object ConsumerloginrmacoreApiClient {
    val apiClient: ConsumerloginrmacoreApiService
        get() = PlatformApiClient.getInstance().initApiService().create(ConsumerloginrmacoreApiService::class.java)


}
