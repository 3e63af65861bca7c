package com.evdelia.paymerchantfmacore.paymerchant

/**
 * PaymerchantRefreshCallback declares the refresh callback functions.
 */
interface PaymerchantRefreshCallback {
    /**
     * this method will update the favourites list.
     */
    fun updateFavouritesList()
}
