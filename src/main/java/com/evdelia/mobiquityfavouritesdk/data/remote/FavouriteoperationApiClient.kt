package com.evdelia.mobiquityfavouritesdk.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

/**
 * This class initialises the [FavouriteoperationApiService].
 */
object FavouriteoperationApiClient {
    /** Returns the [FavouriteoperationApiService]. */
    val apiClient: FavouriteoperationApiService
        get() = PlatformApiClient.getInstance().initApiService().create(FavouriteoperationApiService::class.java)

    /** The same service, in the accessor form that part of the data sources call. */
    @JvmName("readApiClient") fun getApiClient(): FavouriteoperationApiService = apiClient
}
