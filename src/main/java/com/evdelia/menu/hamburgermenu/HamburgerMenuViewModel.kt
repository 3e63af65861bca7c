package com.evdelia.menu.hamburgermenu

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.menu.Utils
import com.evdelia.menu.hamburgermenu.model.HamburgerMenuDataModel
import com.evdelia.menu.hamburgermenu.model.HamburgerMenuSectionModel
import com.evdelia.menu.hamburgermenu.model.HamburgerSectionRowModel

import io.reactivex.Observable

class HamburgerMenuViewModel(
    private val dataSource: HamburgerMenuDataSource,
    val selectionDelegate: HamburgerMenuItemDelegate
): BaseViewModel(){

    /**
     * Null until createHamburgerMenu runs, so selections made before then are ignored.
     */
    var menuItems: HamburgerMenuDataModel? = null

    /**
     * Function to get the hamburger menu data model for a given file.
     *
     * @param menuFileName - String name of the file
     */
    fun createHamburgerMenu(menuFileName: String): Observable<HamburgerMenuDataModel> {
       // Kept so menuItemSelected can look up sections later; each call replaces the previous
       // menu.
       return Observable.fromCallable {
           dataSource.getHamburgerMenu(menuFileName).also { menuItems = it }
       }
    }

    /**
     * Method to call the delegate when a menu item is selected.
     *
     * @param sectionPosition - position of the section in the list
     * @param rowPosition - position of the row in the list
     */
    fun menuItemSelected(sectionPosition: Int, rowPosition: Int) {
        menuItems?.let {

            val section = it.hamburgerDetail[sectionPosition] as HamburgerMenuSectionModel
            val rows: List<HamburgerSectionRowModel> = section.sectionRowDetails

            // A section without rows is a bare header: rowPosition is ignored and only a
            // non-static header notifies the delegate.
            if (rows.size == 0) {
                // only is header name pressed
                if (!section.isHeaderNameStatic) {
                    // headerName clicked. notify the hamburger click delegate
                    selectionDelegate.hamburgerMenuItemSelected(Utils.getStringByName(section.headerName, CoreSDK.getInstance().context))
                }
            } else {
                // if a valid row was pressed
                if (rowPosition >= 0 && rowPosition < rows.size) {
                    // Reached only for 0 <= rowPosition < rows.size; any other row position, such
                    // as -1, is dropped.
                    val selectedRow = rows[rowPosition]
                    // call the click delegate function
                    selectionDelegate.hamburgerMenuItemSelected(Utils.getStringByName(selectedRow.rowName, CoreSDK.getInstance().context))
                }
            }
        }
    }
}
