/*
 * Handles the recents fetch result: success leaves the router's recentListPay as it was, while an
 * API failure or a thrown error resets it to an empty list.
 */
package com.evdelia.rechargeother

import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsErrorUiModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel

class RecentsFetchCallback: FetchrecentsFlowCallBack {

    override fun onFetchRecentApiSuccess(fetchRecentResponse: List<FetchrecentsSuccessUiModel>) {

    }

    override fun onFetchRecentApiFailed(fetchRecentResponse: FetchrecentsErrorUiModel) {
        // Any entries kept from an earlier fetch are dropped here.
        RechargeotherRouter.recentListPay = emptyList()
    }

    override fun onFetchRecentThrowable(error: Throwable) {
        RechargeotherRouter.recentListPay = emptyList()
    }
}
