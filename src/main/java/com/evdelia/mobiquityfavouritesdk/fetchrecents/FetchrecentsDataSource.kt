/*
 * Builds the fetch-recents request and hands it to the API client. The request carries the current
 * user's id from the platform data manager and any extra parameters held by the SDK object. The
 * method returns the client's observable of response arrays without subscribing to it, so the
 * caller decides when the call runs.
 */
package com.evdelia.mobiquityfavouritesdk.fetchrecents

import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.data.FavouriteoperationEndpointConstants
import com.evdelia.mobiquityfavouritesdk.data.remote.FavouriteoperationApiClient
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsRequest
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsResponse
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.platformsdk.model.MoneyUserInfo

import io.reactivex.Observable

class FetchrecentsDataSource(private var favouriteoperationSDK: FavouriteoperationSDK) {

    fun fetchRecent(): Observable<Array<FetchrecentsResponse>> {
        val fetchrecentsRequest = FetchrecentsRequest()
        val moneyUserInfo: MoneyUserInfo = PlatformDataManager.getMoneyUserInfo()
        fetchrecentsRequest.userId = moneyUserInfo.userID
        // An entry with the same key as one already in the request's map is overwritten by the
        // SDK's value.
        fetchrecentsRequest.additionalParams.putAll(favouriteoperationSDK.fetchRecentAdditionalParams)
        return FavouriteoperationApiClient.getApiClient().getRecent(
            FavouriteoperationEndpointConstants.FETCH_RECENTS_ENDPOINT,
            fetchrecentsRequest
        )
    }
}
