package com.evdelia.billpayfmacore.billPayHome

/**
 * * This is a callback  interface which is used to refresh the favourites list.
 *
 */
interface BillPayHomeRefreshCallback {
    /**
     * Asks the implementer to reload its favourites list. No data is passed.
     */
    fun updateFavouritesList()
}
