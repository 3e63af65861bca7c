/*
 * Fills the router's shared recents state after a recents fetch. The success handler leaves both
 * fields as they were, while an API error and a thrown exception each reset them the same way:
 * recentListPay to an empty list and recentListModelPay to a new FavouriteModel.
 */
package com.evdelia.cashoutagentcore

import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsErrorUiModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel

public class CashoutagentcoreRouterFavouritesCallback :FetchrecentsFlowCallBack{

    override fun onFetchRecentApiSuccess(fetchRecentResponse: List<FetchrecentsSuccessUiModel>) {
    }

    override fun onFetchRecentApiFailed(fetchRecentResponse: FetchrecentsErrorUiModel) {
        CashoutagentcoreRouter.recentListPay = emptyList()
        CashoutagentcoreRouter.recentListModelPay = FavouriteModel()
    }

    override fun onFetchRecentThrowable(error: Throwable) {
        CashoutagentcoreRouter.recentListPay = emptyList()
        CashoutagentcoreRouter.recentListModelPay = FavouriteModel()
    }
}
