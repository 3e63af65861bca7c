/*
 * Callback that MenuRouter invokes with the code of each selected menu item.
 */
package com.evdelia.mobiquityconsumerhomecore.menu

interface MenuFlowCallBack {
    fun onMenuClicked(menuSelected: String)
}
