/*
 * Declares one hook that asks an implementer to refresh favourites.
 */
package com.evdelia.mobiquitysendmoneycore.sendmoneycore

interface SendmoneycoreRefreshCallback {
    fun updateFavouritesList()
}
