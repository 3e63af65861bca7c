package com.evdelia.irechargefma

import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsErrorUiModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel

/** This class receives call back response from setFavouritesDependency method */
class InternetBillPayRouterSetFavouritesDependencyFetchrecentsCallback : FetchrecentsFlowCallBack {

    /**
     * This method will call if fetch recents api is success
     * @param fetchRecentResponse [List] and its type is FetchrecentsSuccessUiModel
     */
    override fun onFetchRecentApiSuccess(fetchRecentResponse: List<FetchrecentsSuccessUiModel>) {
    }

    /**
     * This method will call if fetch recents api is failed
     * @param fetchRecentResponse [FetchrecentsErrorUiModel]
     */
    override fun onFetchRecentApiFailed(fetchRecentResponse: FetchrecentsErrorUiModel) {
        // The clear is skipped when the list is null, but the model is replaced either way; the
        // throwable path does the same.
        InternetBillPayRouter.recentListPay?.clear()
        InternetBillPayRouter.recentListModelPay = FavouriteModel()
    }

    /**
     * This method will call if fetch recents api throws some issue
     * @param error [Throwable]
     */
    override fun onFetchRecentThrowable(error: Throwable) {
        InternetBillPayRouter.recentListPay?.clear()
        InternetBillPayRouter.recentListModelPay = FavouriteModel()
    }
}
