/*
 * Handles the recents fetch result for the request-money flow. Success leaves router state
 * untouched. Both an API error and a thrown error reset recentListPay to an empty list and install
 * a blank FavouriteModel through setRecentListModelPay.
 */
package com.evdelia.mobiquityrequestmoneycore

import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsErrorUiModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel

class RecentsFetchCallback : FetchrecentsFlowCallBack {
    /**
     * No-op, so any recents already held by the router stay in place.
     */
    override fun onFetchRecentApiSuccess(fetchRecentResponse: List<FetchrecentsSuccessUiModel>) {
    }

    /**
     * Empties the recents list and installs an empty model, so old recents do not
     * survive a failed fetch.
     */
    override fun onFetchRecentApiFailed(fetchRecentResponse: FetchrecentsErrorUiModel) {
        RequestmoneycoreRouter.recentListPay = emptyList()
        RequestmoneycoreRouter.setRecentListModelPay(FavouriteModel())
    }

    /**
     * A thrown error gets the same reset as an API failure, so stale recents are not left behind
     * on either path.
     */
    override fun onFetchRecentThrowable(error: Throwable) {
        RequestmoneycoreRouter.recentListPay = emptyList()
        RequestmoneycoreRouter.setRecentListModelPay(FavouriteModel())
    }
}
