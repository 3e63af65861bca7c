/*
 * One no-argument callback; the animation dialog calls it through the router on every dismissal.
 */
package com.evdelia.rechargeother.rechargeother

interface RechargeotherFetchFavouritesCallback {
    fun fetchFavourites()
}
