package com.evdelia.billpayfmacore.billPayHome

/**
 * * This is a callback  interface which is used to fetch favourites list.
 *
 */
interface BillPayHomeFavouritesCallback {
    /**
     * Called from the animation dialog's onDismiss so favourites get loaded.
     */
    fun fetchFavourites()
}
