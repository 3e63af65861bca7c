/*
 * Forwards fetch-recents outcomes to the host app's callback stored on the SDK object. Each method
 * reads the callback when it is called, so a callback set or cleared later applies to the next
 * result. When the callback is null, the result is dropped without notice.
 */
package com.evdelia.mobiquityfavouritesdk.fetchrecents

import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsErrorUiModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel

class FetchrecentsNavigator(favouriteOperationSDK: FavouriteoperationSDK) {
    var favouriteOperationSDK: FavouriteoperationSDK = favouriteOperationSDK


    /**
     * Call when fetchrecents api is successful
     * @param fetchrecentsResponse
     */
    fun onFetchrecentsSuccess(fetchrecentsResponse: List<FetchrecentsSuccessUiModel>) {
        // Reading the callback into a local means the null check and the call use the same value,
        // even if the SDK's field changes between them.
        val fetchrecentsFlowCallBack = favouriteOperationSDK.fetchRecentsFlowCallBack
        fetchrecentsFlowCallBack?.onFetchRecentApiSuccess(fetchrecentsResponse)
    }

    /**
     * Call when fetchrecents api is failure
     * @param fetchrecentsResponse
     */
    fun onFetchrecentsFailure(fetchrecentsResponse: FetchrecentsErrorUiModel) {
        val fetchrecentsFlowCallBack = favouriteOperationSDK.fetchRecentsFlowCallBack
        fetchrecentsFlowCallBack?.onFetchRecentApiFailed(fetchrecentsResponse)
    }

    /**
     * Call when fetchrecents api is throwble
     * @param error
     */
    fun onFetchrecentsThrowble(error: Throwable) {
        val fetchrecentsFlowCallBack = favouriteOperationSDK.fetchRecentsFlowCallBack
        fetchrecentsFlowCallBack?.onFetchRecentThrowable(error)
    }

}
