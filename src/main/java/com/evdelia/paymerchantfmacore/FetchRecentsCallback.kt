package com.evdelia.paymerchantfmacore

import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsErrorUiModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel

/**
 * FetchRecentsCallback implement the fetchRecents sdk callback functions.
 */
class FetchRecentsCallback : FetchrecentsFlowCallBack {

    /**
     * will return the fetchRecents sdk response.
     */
    override fun onFetchRecentApiSuccess(fetchRecentResponse: List<FetchrecentsSuccessUiModel>) {
    }

    /**
     * will return the fetchRecents sdk error.
     */
    override fun onFetchRecentThrowable(error: Throwable) {
        // Both the list and the model are emptied, so recents always end up empty.
        PaymerchantRouter.recentListPay = emptyList()
        PaymerchantRouter.setRecentListModelPay(FavouriteModel())
    }

    /**
     * will return the fetchRecents sdk response.
     */
    override fun onFetchRecentApiFailed(fetchRecentResponse: FetchrecentsErrorUiModel) {
        // An API failure resets recents exactly as a throwable does.
        PaymerchantRouter.recentListPay = emptyList()
        PaymerchantRouter.setRecentListModelPay(FavouriteModel())
    }
}
