/*
 * Receives a favourites fetch result as an array of details on success, one details object on
 * failure, or a throwable; none of the three handlers acts on what it receives.
 */
package com.evdelia.rechargeother

import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails

class FavouritesFetchCallback: FetchfavouriteFlowCallBack {
    override fun onFetchfavouriteApiSuccess(fetchfavouriteResponse: Array<FetchfavouriteDetails>) {

    }

    override fun onFetchfavouriteApiFailed(fetchfavouriteResponse: FetchfavouriteDetails) {

    }

    override fun onFetchfavouriteThrowable(error: Throwable) {

    }
}
