/*
 * Wires up the fetch-recents view model. Each call creates a new data source and navigator that
 * share the SDK object, which must be assigned before the first call or lateinit throws.
 */
package com.evdelia.mobiquityfavouritesdk.fetchrecents

import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK

object FetchrecentsModule {

    lateinit var favouriteoperationSDK: FavouriteoperationSDK


    fun createFetchrecentsViewModel(): FetchrecentsViewModel {
        val dataSource = FetchrecentsDataSource(
            favouriteoperationSDK
        )
        val navigator = FetchrecentsNavigator(favouriteoperationSDK)
        return FetchrecentsViewModel(dataSource, navigator, favouriteoperationSDK)
    }
}
