/*
 * Creates the delete view model with its data source and navigator, all sharing one SDK object
 * that must be assigned before the first call.
 */
package com.evdelia.mobiquityfavouritesdk.deletefavourite

import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK

internal object DeletefavouriteModule {

    lateinit var favouriteoperationSDK: FavouriteoperationSDK

    fun createDeletefavouriteViewModel(): DeletefavouriteViewModel {

        val categoryDataSource =  DeletefavouriteDataSource(favouriteoperationSDK)
        val deletefavouriteNavigator = DeletefavouriteNavigator(favouriteoperationSDK)
        return DeletefavouriteViewModel(categoryDataSource, deletefavouriteNavigator, favouriteoperationSDK)
    }
}
