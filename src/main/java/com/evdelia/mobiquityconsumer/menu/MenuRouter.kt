package com.evdelia.mobiquityconsumer.menu

import com.evdelia.coresdk.CoreSDK
import com.evdelia.menu.HamburgerMenuSDK
import com.evdelia.menu.hamburgermenu.HamburgerMenuItemDelegate
import com.evdelia.menu.hamburgermenu.model.HamburgerMenuDataModel
import com.evdelia.mobiquityconsumer.util.Utility
import com.evdelia.mobiquityconsumerhomecore.menu.MenuConstant
import com.evdelia.mobiquityconsumerhomecore.menu.MenuFlowCallBack

object MenuRouter {
    /**
     * Stays empty until setHamburgerMenuJson runs, so startMenu called earlier passes "".
     */
    var jsonString: String = ""

    var menuList: HamburgerMenuDataModel = HamburgerMenuDataModel()

    /**
     * Starts the Menu flow
     *
     * @param flowCallBack  MenuFlowCallBack callback
     */
    fun startMenu(flowCallBack: MenuFlowCallBack) {
        HamburgerMenuSDK.getInstance().initWithoutLaunch(CoreSDK.getInstance().context, jsonString, object : HamburgerMenuItemDelegate {
                override fun hamburgerMenuItemSelected(menuCode: String) {
                    flowCallBack.onMenuClicked(menuCode)
                }
            })

    }

    /**
     * Loads the hamburger menu from the menu file and keeps the file name as the menu json.
     */
    fun setHamburgerMenuJson() {
        // Throws if no menu is loaded, leaving jsonString unchanged.
        menuList = Utility.getHamburgerMenu(MenuConstant.MENU_FILE_NAME)!!
        // Stores the file name itself, not file contents; startMenu passes it on as the menu JSON.
        jsonString =  MenuConstant.MENU_FILE_NAME
    }
}
