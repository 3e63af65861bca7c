/*
 * Callback receiving the code of the chosen menu item.
 */
package com.evdelia.menu.hamburgermenu

interface HamburgerMenuItemDelegate {

    fun hamburgerMenuItemSelected(menuCode: String)
}
