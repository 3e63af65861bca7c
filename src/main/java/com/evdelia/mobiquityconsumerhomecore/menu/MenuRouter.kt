/*
 * Connects the hamburger menu SDK to a caller's MenuFlowCallBack. startMenu initialises the SDK
 * with the core SDK context and MenuConstant's file name, without launching, and forwards each
 * selected menu code.
 */
package com.evdelia.mobiquityconsumerhomecore.menu

import com.evdelia.coresdk.CoreSDK
import com.evdelia.menu.HamburgerMenuSDK
import com.evdelia.menu.hamburgermenu.HamburgerMenuItemDelegate

object MenuRouter {

    fun startMenu(flowCallBack: MenuFlowCallBack) {
        HamburgerMenuSDK.getInstance().initWithoutLaunch(CoreSDK.getInstance().context,
            MenuConstant.MENU_FILE_NAME, object : HamburgerMenuItemDelegate {
                override fun hamburgerMenuItemSelected(menuCode: String) {
                    flowCallBack.onMenuClicked(menuCode)
                }

            })

    }
}
