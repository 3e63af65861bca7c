/*
 * Holds the SDK instance used by the edit screen and builds each view model from it.
 * favouriteoperationSDK must be assigned before createEditfavouriteViewModel runs, or reading it
 * throws.
 */
package com.evdelia.mobiquityfavouritesdk.editfavourite

import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK

object EditfavouriteModule {

    lateinit var favouriteoperationSDK: FavouriteoperationSDK

    fun createEditfavouriteViewModel(): EditfavouriteViewModel {
        val dataSource = EditfavouriteDataSource(favouriteoperationSDK)
        val navigator = EditfavouriteNavigator(favouriteoperationSDK)
        return EditfavouriteViewModel(dataSource, navigator, favouriteoperationSDK)
    }
}
