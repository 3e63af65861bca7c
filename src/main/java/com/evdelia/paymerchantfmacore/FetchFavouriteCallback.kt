/*
 * Handles the results of the fetch-favourites SDK call by writing into shared state on
 * PaymerchantRouter. The success callback does nothing. The throwable and failed-response
 * callbacks both reset favourites to a new, empty FavouriteModel whose managefavouriteList is the
 * router's favArrayList.
 */
package com.evdelia.paymerchantfmacore

import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel

/**
 * FetchFavouriteCallback implements the fetchFavourite sdk callbacks.
 */
class FetchFavouriteCallback : FetchfavouriteFlowCallBack {

    /**
     * will return the fetchFavourite sdk response.
     */
    override fun onFetchfavouriteApiSuccess(fetchfavouriteResponse: Array<FetchfavouriteDetails>) {
    }

    /**
     * will return the fetchFavourite sdk error.
     */
    override fun onFetchfavouriteThrowable(error: Throwable) {
        // The list is cleared before the new model is built, so the model is given an empty
        // favourites list.
        PaymerchantRouter.favArrayList.clear()
        PaymerchantRouter.favListModelPay = FavouriteModel()
        PaymerchantRouter.favListModelPay
                .managefavouriteList  = PaymerchantRouter.favArrayList
    }

    /**
     * will return the fetchFavourite sdk response.
     */
    override fun onFetchfavouriteApiFailed(fetchfavouriteResponse: FetchfavouriteDetails) {
        PaymerchantRouter.favArrayList.clear()
        PaymerchantRouter.favListModelPay = FavouriteModel()
        PaymerchantRouter.favListModelPay
                .managefavouriteList  = PaymerchantRouter.favArrayList
    }
}
