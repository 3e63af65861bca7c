/*
 * Handles the favourites fetch result for the request-money flow. Success changes nothing. An API
 * failure or a thrown error clears the router's shared favArrayList, wraps that now-empty list in
 * a new FavouriteModel, and stores it as favListModelPay, so old favourites are not shown after a
 * failed fetch.
 */
package com.evdelia.mobiquityrequestmoneycore

import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel

class FavouritesFetchCallback : FetchfavouriteFlowCallBack {
    /**
     * Success is a no-op, so the router's favourites state stays as it was.
     */
    override fun onFetchfavouriteApiSuccess(fetchfavouriteResponse: Array<FetchfavouriteDetails>) {
    }

    override fun onFetchfavouriteApiFailed(fetchfavouriteResponse: FetchfavouriteDetails) {
        RequestmoneycoreRouter.favArrayList.clear()
        val favListModel = FavouriteModel()
        favListModel.managefavouriteList = RequestmoneycoreRouter.favArrayList
        RequestmoneycoreRouter.favListModelPay = favListModel
    }

    override fun onFetchfavouriteThrowable(error: Throwable) {
        RequestmoneycoreRouter.favArrayList.clear()
        val favListModel = FavouriteModel()
        favListModel.managefavouriteList = RequestmoneycoreRouter.favArrayList
        RequestmoneycoreRouter.favListModelPay = favListModel
    }
}
