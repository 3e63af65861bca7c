/*
 * Declares a single hook for asking a listener to fetch favourites.
 */
package com.evdelia.mobiquityrequestmoneycore.requestmoneycore

interface RequestmoneycoreFetchFavouritesCallback {
    fun fetchFavourites()
}
