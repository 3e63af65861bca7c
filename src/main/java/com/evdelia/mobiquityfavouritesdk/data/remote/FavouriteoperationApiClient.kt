/*
 * Hands out the Retrofit service for favourite operations, built from the platform client's
 * Retrofit instance. The getter has no backing field, so each read of apiClient calls create
 * again.
 */
package com.evdelia.mobiquityfavouritesdk.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

/**
 * This class initialises the [FavouriteoperationApiService].
 */
object FavouriteoperationApiClient {
    /** Returns the [FavouriteoperationApiService]. */
    val apiClient: FavouriteoperationApiService
        get() = PlatformApiClient.getInstance().initApiService().create(FavouriteoperationApiService::class.java)

    /**
     * JvmName avoids a JVM signature clash with the property's own getApiClient getter.
     */
    @JvmName("readApiClient") fun getApiClient(): FavouriteoperationApiService = apiClient
}
