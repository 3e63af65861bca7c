/*
 * Resets the recents state on SendmoneyRouter when fetching recents fails or throws, setting
 * recentListPay to an empty list and recentListModelPay to a fresh FavouriteModel; success changes
 * nothing.
 */
package com.evdelia.mobiquitysendmoneycore

import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsErrorUiModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel

class RecentsFetchCallback : FetchrecentsFlowCallBack {

    override fun onFetchRecentApiSuccess(fetchRecentResponse: List<FetchrecentsSuccessUiModel>) {
    }

    override fun onFetchRecentApiFailed(fetchRecentResponse: FetchrecentsErrorUiModel) {
        // Both the recent list and its model are emptied.
        SendmoneyRouter.recentListPay = emptyList()
        SendmoneyRouter.recentListModelPay = FavouriteModel()


    }

    /**
     * Same reset as the API-failure path, so an exception and an error response leave the router
     * in one state.
     */
    override fun onFetchRecentThrowable(error: Throwable) {
        SendmoneyRouter.recentListPay = emptyList()
        SendmoneyRouter.recentListModelPay = FavouriteModel()


    }

}
