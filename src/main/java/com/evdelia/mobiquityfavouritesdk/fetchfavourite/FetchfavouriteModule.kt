/*
 * Builds a fetch-favourite view model, handing the same SDK instance to its data source, its
 * navigator and the view model itself.
 */
package com.evdelia.mobiquityfavouritesdk.fetchfavourite

import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK

object FetchfavouriteModule {


    /**
     * Must be assigned before createFetchfavouriteViewModel is called.
     */
    lateinit var favouriteoperationSDK: FavouriteoperationSDK

    fun createFetchfavouriteViewModel(): FetchfavouriteViewModel {
        val dataSource = FetchfavouriteDataSource(favouriteoperationSDK)
        val navigator = FetchfavouriteNavigator(favouriteoperationSDK)
        return FetchfavouriteViewModel(dataSource, navigator,favouriteoperationSDK)
    }
}
