/*
 * Declares a single hook for telling a listener to update the favourites list.
 */
package com.evdelia.mobiquityrequestmoneycore.requestmoneycore

interface RequestmoneycoreRefreshCallback {
    fun updateFavouritesList()
}
