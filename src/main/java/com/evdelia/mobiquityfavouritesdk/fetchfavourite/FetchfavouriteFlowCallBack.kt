/*
 * Callbacks for the three outcomes of a fetch: the list, a server error entry, or a throwable.
 */
package com.evdelia.mobiquityfavouritesdk.fetchfavourite

import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails

interface FetchfavouriteFlowCallBack {
    fun onFetchfavouriteApiSuccess(fetchfavouriteResponse: Array<FetchfavouriteDetails>)
    fun onFetchfavouriteApiFailed(fetchfavouriteResponse: FetchfavouriteDetails)
    fun onFetchfavouriteThrowable(error: Throwable)
}
