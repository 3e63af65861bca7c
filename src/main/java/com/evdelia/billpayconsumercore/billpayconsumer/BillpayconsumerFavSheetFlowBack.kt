/*
 * Single hook for a manage-favourites action, carrying one service string.
 */
package com.evdelia.billpayconsumercore.billpayconsumer

interface BillpayconsumerFavSheetFlowBack {
    fun onManageFavouritesClick(service: String)

}
