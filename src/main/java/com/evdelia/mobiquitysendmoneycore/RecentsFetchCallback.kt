package com.evdelia.mobiquitysendmoneycore

import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsErrorUiModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel

class RecentsFetchCallback : FetchrecentsFlowCallBack {

    override fun onFetchRecentApiSuccess(fetchRecentResponse: List<FetchrecentsSuccessUiModel>) {
    }

    override fun onFetchRecentApiFailed(fetchRecentResponse: FetchrecentsErrorUiModel) {
        // If recentListPay is null the clear is skipped, but recentListModelPay is still replaced
        // by an empty model.
        SendmoneyRouter.recentListPay?.clear()
        SendmoneyRouter.recentListModelPay = FavouriteModel()


    }

    /**
     * Same reset as an API failure.
     */
    override fun onFetchRecentThrowable(error: Throwable) {
        SendmoneyRouter.recentListPay?.clear()
        SendmoneyRouter.recentListModelPay = FavouriteModel()


    }

}
