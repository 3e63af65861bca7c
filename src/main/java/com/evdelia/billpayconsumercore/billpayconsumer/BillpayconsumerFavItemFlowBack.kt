/*
 * Receives the merchant name of a tapped favourite item from the screen.
 */
package com.evdelia.billpayconsumercore.billpayconsumer

interface BillpayconsumerFavItemFlowBack {
    fun onFavItemClick(service: String)
}
