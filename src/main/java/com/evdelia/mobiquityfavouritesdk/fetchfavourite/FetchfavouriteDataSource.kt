/*
 * Makes the fetch-favourite request through the shared API client. It sends the fixed endpoint
 * constant together with favAdditionalParams from the SDK instance given at construction.
 */
package com.evdelia.mobiquityfavouritesdk.fetchfavourite

import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.data.FavouriteoperationEndpointConstants
import com.evdelia.mobiquityfavouritesdk.data.remote.FavouriteoperationApiClient
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails
import io.reactivex.Observable

class FetchfavouriteDataSource(val favouriteoperationSDK : FavouriteoperationSDK) {


    /**
     * Returns the client's Observable as is; scheduling and error handling are left to the caller.
     */
    fun fetchFavourite(): Observable<Array<FetchfavouriteDetails>> {
        return FavouriteoperationApiClient.getApiClient()
            .getFavourite(
                FavouriteoperationEndpointConstants.FETCH_FAVOURITE_ENDPOINT,
                favouriteoperationSDK.favAdditionalParams
            )
    }
}
