/*
 * Builds the menu view model from a new data source and the caller's selection delegate.
 */
package com.evdelia.menu.hamburgermenu

object HamburgerMenuModule {

    fun createViewModel(menuSelectionDelegate: HamburgerMenuItemDelegate): HamburgerMenuViewModel {
        return HamburgerMenuViewModel(
            HamburgerMenuDataSource(),
            menuSelectionDelegate
        )
    }
}
