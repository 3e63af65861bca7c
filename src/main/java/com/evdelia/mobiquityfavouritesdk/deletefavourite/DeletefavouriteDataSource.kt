/*
 * Builds the delete-favourite request: the favourite id from the SDK is appended to the endpoint
 * path, and the SDK's extra delete parameters are sent with it.
 */
package com.evdelia.mobiquityfavouritesdk.deletefavourite

import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.data.FavouriteoperationEndpointConstants
import com.evdelia.mobiquityfavouritesdk.data.remote.FavouriteoperationApiClient
import com.evdelia.mobiquityfavouritesdk.deletefavourite.model.DeletefavouriteResponse

import io.reactivex.Observable

internal class DeletefavouriteDataSource(val favouriteoperationSDK: FavouriteoperationSDK) {

    fun deleteFavourite(): Observable<DeletefavouriteResponse> {
        return FavouriteoperationApiClient.getApiClient().deleteFavourite(
            getContextPath(FavouriteoperationEndpointConstants.DELETE_FAVOURITE_ENDPOINT),
            favouriteoperationSDK.getDeleteAdditionalParams())
    }
    /**
     * Joins with a slash, so a base of "a/b" and an id of "7" give "a/b/7".
     */
    fun getContextPath(url: String): String {
        return url + "/"+favouriteoperationSDK.getDeleteFavouiteFavId()
    }
}
