/*
 * Resets the send-money favourites state held on SendmoneyRouter when a favourites fetch fails or
 * throws: the shared favArrayList is cleared and wrapped in a fresh FavouriteModel stored as
 * favListModelPay, while a successful fetch changes nothing.
 */
package com.evdelia.mobiquitysendmoneycore

import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel

class FavouritesFetchCallback : FetchfavouriteFlowCallBack {

    override fun onFetchfavouriteApiSuccess(fetchfavouriteResponse: Array<FetchfavouriteDetails>) {

    }

    override fun onFetchfavouriteApiFailed(fetchfavouriteResponse: FetchfavouriteDetails) {

        // Clearing comes first, so the model is built over an empty list and favourites from an
        // earlier fetch are not shown.
        SendmoneyRouter.favArrayList.clear()
        val favModel =  FavouriteModel()
        favModel.managefavouriteList = SendmoneyRouter.favArrayList
        SendmoneyRouter.favListModelPay = favModel


    }

    override fun onFetchfavouriteThrowable(error: Throwable) {
        SendmoneyRouter.favArrayList.clear()
        val favModel = FavouriteModel()
        favModel.managefavouriteList = SendmoneyRouter.favArrayList
        SendmoneyRouter.favListModelPay = favModel


    }

}
