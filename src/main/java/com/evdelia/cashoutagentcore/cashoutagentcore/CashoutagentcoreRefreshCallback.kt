/*
 * Declares a single callback for asking a screen to refresh its favourites list.
 */
package com.evdelia.cashoutagentcore.cashoutagentcore

interface CashoutagentcoreRefreshCallback {
    fun updateFavouritesList()
}
