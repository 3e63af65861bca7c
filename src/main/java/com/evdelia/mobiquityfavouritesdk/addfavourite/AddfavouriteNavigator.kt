package com.evdelia.mobiquityfavouritesdk.addfavourite

import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse

/**
 * Passes API results straight to the host's addfavouriteFlowCallBack. The callback is read from
 * the SDK on every call, so assigning a new one redirects later results.
 */
internal class AddfavouriteNavigator(private val favouriteoperationSDK: FavouriteoperationSDK) {

    /**
     * Navigate Api Response to Host App
     */
    /**
     * Success Api Response
     * @param addfavouriteResponse
     */
    fun onAddfavouriteSuccess(addfavouriteResponse: AddfavouriteResponse){
        favouriteoperationSDK.addfavouriteFlowCallBack.onAddfavouriteApiSuccess(addfavouriteResponse)
    }

    /**
     * Failure Api Response
     * @param addfavouriteResponse
     */
    fun onAddfavouriteFailure(addfavouriteResponse: AddfavouriteResponse){
        favouriteoperationSDK.addfavouriteFlowCallBack.onAddfavouriteApiFailed(addfavouriteResponse)
    }

    /**
     * Throwable Api Response
     * @param error
     */
    fun onAddfavouriteThrowble(error: Throwable){
        favouriteoperationSDK.addfavouriteFlowCallBack.onAddfavouriteThrowable(error)
    }



}
