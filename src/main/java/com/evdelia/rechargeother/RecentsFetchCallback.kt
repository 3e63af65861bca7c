package com.evdelia.rechargeother

import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsErrorUiModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel

/**
 * Success leaves the router's recent list as it is. Failure and exceptions both empty it.
 */
class RecentsFetchCallback: FetchrecentsFlowCallBack {

    override fun onFetchRecentApiSuccess(fetchRecentResponse: MutableList<FetchrecentsSuccessUiModel>) {

    }

    override fun onFetchRecentApiFailed(fetchRecentResponse: FetchrecentsErrorUiModel) {
        // The safe call makes this a no-op when the router holds no list.
        RechargeotherRouter.recentListPay?.clear()
    }

    override fun onFetchRecentThrowable(error: Throwable) {
        RechargeotherRouter.recentListPay?.clear()
    }
}
