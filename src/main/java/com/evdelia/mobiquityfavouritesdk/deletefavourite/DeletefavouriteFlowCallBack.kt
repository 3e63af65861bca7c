/*
 * Lets the host app learn how a delete ended: success, a server-side failure carrying error codes,
 * or an exception that produced no such response.
 */
package com.evdelia.mobiquityfavouritesdk.deletefavourite

import com.evdelia.mobiquityfavouritesdk.deletefavourite.model.DeletefavouriteResponse

interface DeletefavouriteFlowCallBack {

    fun onDeletefavouriteApiSuccess(deletefavouriteResponse: DeletefavouriteResponse)

    fun onDeletefavouriteApiFailed(deletefavouriteResponse: DeletefavouriteResponse)

    fun onDeletefavouriteThrowable(error: Throwable)

}
