/*
 * Declares one hook that asks an implementer to fetch favourites.
 */
package com.evdelia.mobiquitysendmoneycore.sendmoneycore

interface SendmoneycoreFetchFavouritesCallback {
    fun fetchFavourites()
}
