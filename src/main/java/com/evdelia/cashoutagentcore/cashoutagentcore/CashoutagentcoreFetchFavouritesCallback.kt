/*
 * Declares a single callback for asking a screen to load favourites.
 */
package com.evdelia.cashoutagentcore.cashoutagentcore

interface CashoutagentcoreFetchFavouritesCallback {
    fun fetchFavourites()
}
