/*
 * Builds the edit-favourite request from values held on the SDK object plus the nickname the user
 * typed, and returns the API client's call for it as an Observable. Every field except the
 * nickname is read from favouriteoperationSDK when editFavourite runs, so the SDK must be filled
 * in before the call. The request goes to the edit endpoint, with the favourite id appended by
 * getEditContextPath.
 */
package com.evdelia.mobiquityfavouritesdk.editfavourite

import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteAdditionalDetails
import com.evdelia.mobiquityfavouritesdk.data.FavouriteoperationEndpointConstants
import com.evdelia.mobiquityfavouritesdk.data.remote.FavouriteoperationApiClient
import com.evdelia.mobiquityfavouritesdk.editfavourite.model.EditfavouriteRequest
import com.evdelia.mobiquityfavouritesdk.editfavourite.model.EditfavouriteResponse

import io.reactivex.Observable

class EditfavouriteDataSource(val favouriteoperationSDK: FavouriteoperationSDK) {

    public fun editFavourite(nickName: String): Observable<EditfavouriteResponse> {
        val editfavouriteRequest = EditfavouriteRequest()
        val additionalDetails = AddfavouriteAdditionalDetails()
        additionalDetails.amount = favouriteoperationSDK.editFavouriteAmount
        additionalDetails.msisdn = favouriteoperationSDK.editFavouriteMsisdn
        additionalDetails.operatorId = favouriteoperationSDK.operatorId
        additionalDetails.operatorName = favouriteoperationSDK.operatorName
        additionalDetails.operatorImageUrl = favouriteoperationSDK.operatorImageUrl
        editfavouriteRequest.setUserId(favouriteoperationSDK.editFavouriteUserId)
        editfavouriteRequest.setServiceId(favouriteoperationSDK.editFavouriteServiceId)
        editfavouriteRequest.setNickName(nickName)
        editfavouriteRequest.setReferenceId(favouriteoperationSDK.editFavouriteReferenceId)
        editfavouriteRequest.additionalData = additionalDetails
        // Copies each entry of editAdditionalParams onto the request one at a time; an empty map
        // adds nothing.
        for ((key, value) in favouriteoperationSDK.editAdditionalParams) {
            editfavouriteRequest.setAdditionalParams(key, value)
        }
        return FavouriteoperationApiClient.getApiClient().editFavourite(getEditContextPath(FavouriteoperationEndpointConstants.EDIT_FAVOURITE_ENDPOINT), editfavouriteRequest)
    }

    /**
     * Joins a base path and editFavId with a slash; for example, base fav and id 42 give fav/42.
     */
    fun getEditContextPath(url: String): String{
        return url + "/" + favouriteoperationSDK.editFavId
    }

}
