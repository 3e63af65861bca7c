package com.evdelia.irechargefma

import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel

/** This class receives call back response from setFavouritesDependency method */
class InternetBillPayRouterSetFavouritesDependencyFetchfavouriteCallback : FetchfavouriteFlowCallBack {

    /**
     * This method will call if fetch favourite api is success
     * @param fetchfavouriteResponse [Array] and its type is FetchfavouriteDetails
     */
    override fun onFetchfavouriteApiSuccess(fetchfavouriteResponse: Array<FetchfavouriteDetails>) {
    }

    /**
     * This method will call if fetch favourite api is failed
     * @param fetchfavouriteResponse [FetchfavouriteDetails]
     */
    override fun onFetchfavouriteApiFailed(fetchfavouriteResponse: FetchfavouriteDetails) {
        // On failure the list is emptied and wrapped in a new model, so no earlier entries stay
        // visible.
        InternetBillPayRouter.favArrayList.clear()
        val favModel = FavouriteModel()
        favModel.managefavouriteList = InternetBillPayRouter.favArrayList
        InternetBillPayRouter.favListModelPay = favModel
    }

    /**
     * This method will call if fetch favourite api throws some issue
     * @param error [Throwable]
     */
    override fun onFetchfavouriteThrowable(error: Throwable) {
        // Same as failure: an error leaves an empty favourites model.
        InternetBillPayRouter.favArrayList.clear()
        val favModel = FavouriteModel()
        favModel.managefavouriteList = InternetBillPayRouter.favArrayList
        InternetBillPayRouter.favListModelPay = favModel
    }
}
