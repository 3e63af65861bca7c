/*
 * Lets a host react to a bottom menu selection or an add-bank request.
 */
package com.evdelia.mobiquityconsumerhomecore.home

interface HomeFlowCallBack {
    fun onBottomMenuItemClicked(selectedItem: Int)
    fun openAddBank()

}
