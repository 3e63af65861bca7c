/*
 * Handles the results of fetching favourites. A successful fetch does nothing. A failure or a
 * thrown error clears the router's shared favourite list and publishes a new FavouriteModel over
 * it as favListModelPay, so anything reading that model sees no favourites.
 */
package com.evdelia.cashoutagentcore

import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel

class FetchFavouritesCallback : FetchfavouriteFlowCallBack {

    override fun onFetchfavouriteApiSuccess(fetchfavouriteResponse: Array<FetchfavouriteDetails>) {


    }

    override fun onFetchfavouriteApiFailed(fetchfavouriteResponse: FetchfavouriteDetails) {
        CashoutagentcoreRouter.favArrayList.clear()
        val model = FavouriteModel()
        // The model is given the router's own list, now empty, rather than a new list.
        model.setManagefavouriteList(CashoutagentcoreRouter.favArrayList)
        CashoutagentcoreRouter.favListModelPay = model

    }

    override fun onFetchfavouriteThrowable(error: Throwable) {
        CashoutagentcoreRouter.favArrayList.clear()
        val model = FavouriteModel()
        model.setManagefavouriteList(CashoutagentcoreRouter.favArrayList)
        CashoutagentcoreRouter.favListModelPay = model

    }
}
