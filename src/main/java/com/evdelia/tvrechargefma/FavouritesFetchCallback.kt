/*
 * Reacts to the favourites fetch. Success does nothing here, while failure and exceptions both
 * reset the router's shared favourites state.
 */
package com.evdelia.tvrechargefma

import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel

class FavouritesFetchCallback internal constructor():FetchfavouriteFlowCallBack{
    override fun onFetchfavouriteApiSuccess(fetchfavouriteResponse: Array<FetchfavouriteDetails>) {
        // success callback
    }

    override fun onFetchfavouriteApiFailed(fetchfavouriteResponse: FetchfavouriteDetails) {
        // failure callback
        TVBillPayRouter.favArrayList.clear()
        val favListModel_pay: FavouriteModel = FavouriteModel()
        favListModel_pay.setManagefavouriteList(TVBillPayRouter.favArrayList)
        // Publishes a fresh model that wraps the emptied list, so readers of favListModelPay get
        // no favourites after a failed fetch.
        TVBillPayRouter.favListModelPay = favListModel_pay
    }

    override fun onFetchfavouriteThrowable(error: Throwable) {
        // handling error messages
        TVBillPayRouter.favArrayList.clear()
        val favListModel_pay: FavouriteModel = FavouriteModel()
        favListModel_pay.setManagefavouriteList(TVBillPayRouter.favArrayList)
        TVBillPayRouter.favListModelPay = favListModel_pay
    }
}
