package com.evdelia.mobiquityfavouritesdk.addfavourite

import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse

/**
 * Implemented by the host app; AddfavouriteNavigator forwards each API outcome to one of these
 * methods.
 */
interface AddfavouriteFlowCallBack {

    /**
     * Response from Api
     */
    fun onAddfavouriteApiSuccess(addfavouriteResponse: AddfavouriteResponse)

    /**
     * Error Response from Api
     */
    fun onAddfavouriteApiFailed(addfavouriteResponse: AddfavouriteResponse)

    /**
     * Throwable error handling
     */
    fun onAddfavouriteThrowable(error: Throwable)


}
