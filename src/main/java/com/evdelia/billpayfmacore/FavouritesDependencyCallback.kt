/*
 * Clears the bill pay recents cached on BillPayRouter whenever the fetch-recents call fails,
 * resetting both the list and its FavouriteModel so later screens see no stale recent payees.
 */
package com.evdelia.billpayfmacore

import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsErrorUiModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel

class FavouritesDependencyCallback : FetchrecentsFlowCallBack {
    override fun onFetchRecentApiSuccess(fetchRecentResponse: List<FetchrecentsSuccessUiModel>) {
    }

    override fun onFetchRecentApiFailed(fetchRecentResponse: FetchrecentsErrorUiModel) {
        BillPayRouter.recentListPay = emptyList()
        BillPayRouter.recentListModelPay = FavouriteModel()
    }

    /**
     * A thrown error gets the same reset as a failed API response.
     */
    override fun onFetchRecentThrowable(error: Throwable) {
        BillPayRouter.recentListPay = emptyList()
        BillPayRouter.recentListModelPay = FavouriteModel()
    }
}
