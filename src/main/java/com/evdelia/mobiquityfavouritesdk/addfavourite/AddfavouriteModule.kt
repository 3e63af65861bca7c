/*
 * Holds the one SDK object that all add-favourite pieces share, and wires a view model whose data
 * source and navigator use that same object; the property must be assigned first.
 */
package com.evdelia.mobiquityfavouritesdk.addfavourite

import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK

object AddfavouriteModule {

    // To get global access of favouriteoperationSDK property
    lateinit var favouriteoperationSDK: FavouriteoperationSDK

    fun createAddfavouriteViewModel(): AddfavouriteViewModel {
        val dataSource = AddfavouriteDataSource(favouriteoperationSDK)
        val navigator = AddfavouriteNavigator(favouriteoperationSDK)
        return AddfavouriteViewModel(dataSource, navigator, favouriteoperationSDK)
    }

}
