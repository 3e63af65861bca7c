/*
 * Forwards each outcome of the delete to the host's DeletefavouriteFlowCallBack. The callback is
 * fetched from the SDK on every call rather than stored, so the one current when the result
 * arrives receives it.
 */
package com.evdelia.mobiquityfavouritesdk.deletefavourite

import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.deletefavourite.model.DeletefavouriteResponse

internal class DeletefavouriteNavigator constructor(val favouriteoperationSDK: FavouriteoperationSDK) {

    fun onDeletefavouriteSuccess(deletefavouriteResponse: DeletefavouriteResponse) {
        favouriteoperationSDK.getDeletefavouriteFlowCallBack().onDeletefavouriteApiSuccess(deletefavouriteResponse)
    }

    fun onDeletefavouriteFailure(deletefavouriteResponse: DeletefavouriteResponse) {
        favouriteoperationSDK.getDeletefavouriteFlowCallBack().onDeletefavouriteApiFailed(deletefavouriteResponse)
    }

    fun onDeletefavouriteThrowble(error: Throwable) {
        favouriteoperationSDK.getDeletefavouriteFlowCallBack().onDeletefavouriteThrowable(error)
    }
}
