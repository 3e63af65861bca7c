/*
 * Declares the three outcomes an edit reports to the host: a successful response, a failed
 * response, or a thrown error.
 */
package com.evdelia.mobiquityfavouritesdk.editfavourite

import com.evdelia.mobiquityfavouritesdk.editfavourite.model.EditfavouriteResponse

interface EditfavouriteFlowCallBack {

    fun onEditfavouriteApiSuccess(editfavouriteResponse: EditfavouriteResponse)

    fun onEditfavouriteApiFailed(editfavouriteResponse: EditfavouriteResponse)

    fun onEditfavouriteThrowable(error: Throwable)

}
