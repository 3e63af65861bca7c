/*
 * Forwards each outcome of an edit to the editfavouriteFlowCallBack held by the SDK. Responses
 * pass through unchanged. The callback is read again on every call, so the one currently set on
 * the SDK receives the outcome.
 */
package com.evdelia.mobiquityfavouritesdk.editfavourite

import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.editfavourite.model.EditfavouriteResponse

class EditfavouriteNavigator(val favouriteoperationSDK: FavouriteoperationSDK) {

    fun onEditfavouriteSuccess(editfavouriteResponse: EditfavouriteResponse){
        favouriteoperationSDK.editfavouriteFlowCallBack.onEditfavouriteApiSuccess(editfavouriteResponse)
    }

    fun onEditfavouriteFailure(editfavouriteResponse: EditfavouriteResponse){
        favouriteoperationSDK.editfavouriteFlowCallBack.onEditfavouriteApiFailed(editfavouriteResponse)
    }

    fun onEditfavouriteThrowble(error: Throwable){
        favouriteoperationSDK.editfavouriteFlowCallBack.onEditfavouriteThrowable(error)
    }
}
