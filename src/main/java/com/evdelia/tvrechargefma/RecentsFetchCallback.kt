/*
 * Reacts to the recents fetch. Success does nothing here, while failure and exceptions clear the
 * router's recent list and reset its model.
 */
package com.evdelia.tvrechargefma

import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsErrorUiModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel

class RecentsFetchCallback internal constructor():FetchrecentsFlowCallBack{
    override fun onFetchRecentApiSuccess(fetchRecentResponse: List<FetchrecentsSuccessUiModel>) {
        // success callback
    }

    override fun onFetchRecentApiFailed(fetchRecentResponse: FetchrecentsErrorUiModel) {
        // failure callback
        if (TVBillPayRouter.recentListPay != null) {
            TVBillPayRouter.recentListPay!!.clear()
        }
        // A new empty model replaces the old one, and unlike the favourites callback, no list is
        // attached to it.
        TVBillPayRouter.recentListModelPay = FavouriteModel()
    }

    override fun onFetchRecentThrowable(error: Throwable) {
        // handling error messages
        if (TVBillPayRouter.recentListPay != null) {
            TVBillPayRouter.recentListPay!!.clear()
        }
        TVBillPayRouter.recentListModelPay = FavouriteModel()
    }
}
