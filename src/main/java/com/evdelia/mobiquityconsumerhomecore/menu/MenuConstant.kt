/*
 * Holds the menu file name that MenuRouter passes to HamburgerMenuSDK. It is a var, so it can be
 * changed.
 */
package com.evdelia.mobiquityconsumerhomecore.menu

object MenuConstant {
    var MENU_FILE_NAME = "menu_drawer.json"
}
