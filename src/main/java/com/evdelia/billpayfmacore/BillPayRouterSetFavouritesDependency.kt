/*
 * Handles favourites fetch results. The success body is empty. Failure and a thrown error both
 * clear the shared BillPayRouter.favArrayList and publish a new FavouriteModel that wraps it as
 * favListModelPay.
 */
package com.evdelia.billpayfmacore

import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel

class BillPayRouterSetFavouritesDependency : FetchfavouriteFlowCallBack {
    override fun onFetchfavouriteApiSuccess(fetchfavouriteResponse: Array<FetchfavouriteDetails>) {
    }

    override fun onFetchfavouriteApiFailed(fetchfavouriteResponse: FetchfavouriteDetails) {
        // Clearing the list first means readers of favListModelPay see an empty list, not
        // favourites left from an earlier fetch.
        BillPayRouter.favArrayList.clear()
        val favListModel = FavouriteModel()
        favListModel.managefavouriteList = BillPayRouter.favArrayList
        BillPayRouter.favListModelPay = favListModel
    }

    override fun onFetchfavouriteThrowable(error: Throwable) {
        // Same reset as the API-failure path, so both error outcomes leave the same state.
        BillPayRouter.favArrayList.clear()
        val favListModel = FavouriteModel()
        favListModel.managefavouriteList = BillPayRouter.favArrayList
        BillPayRouter.favListModelPay = favListModel
    }
}
