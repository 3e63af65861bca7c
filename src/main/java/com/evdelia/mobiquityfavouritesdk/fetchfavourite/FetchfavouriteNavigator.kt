/*
 * Forwards each result of the favourites fetch to the flow callback held by the SDK. A success
 * passes on the filtered array, a failure passes on details carrying error codes, and any other
 * error passes on the raw throwable. The view model calls one of these for each result, alongside
 * emitting on its own subjects.
 */
package com.evdelia.mobiquityfavouritesdk.fetchfavourite

import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails

class FetchfavouriteNavigator(val favouriteoperationSDK: FavouriteoperationSDK) {

    /**
     * Success result of Fetchfavourite Api
     */
    fun onFetchfavouriteSuccess(fetchfavouriteResponse: Array<FetchfavouriteDetails>) {
        // The callback is read on every call, so it must be set before any result arrives.
        favouriteoperationSDK.fetchfavouriteFlowCallBack.onFetchfavouriteApiSuccess(fetchfavouriteResponse)
    }

    /**
     * Failure result of Fetchfavourite Api
     *
     */
    fun onFetchfavouriteFailure(fetchfavouriteResponse: FetchfavouriteDetails) {
        favouriteoperationSDK.fetchfavouriteFlowCallBack.onFetchfavouriteApiFailed(fetchfavouriteResponse)
    }

    /**
     * Throwable error response of Fetchfavourite Api
     *
     */
    fun onFetchfavouriteThrowble(error: Throwable) {
        favouriteoperationSDK.fetchfavouriteFlowCallBack.onFetchfavouriteThrowable(error)
    }

}
