package com.evdelia.paymerchantfmacore.paymerchant

/**
 * PaymerchantFavouritesCallback declares the fetch favourites callback function.
 */
interface PaymerchantFavouritesCallback {
    /**
     * Takes no arguments and returns nothing. The implementer decides where fetched favourites go.
     */
    fun fetchFavourites()
}
