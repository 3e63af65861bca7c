/*
 * Shows the menu screen by inflating its own layout and putting one HamburgerMenuFragment into the
 * menu container, without a view model.
 */
package com.evdelia.menu.hamburgermenu

import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.menu.R

class HamburgerMenuActivity:
    BaseCompactActivity<BaseViewModel>() {

    /**
     * getFragment returns this same instance and setContentView attaches it.
     */
    private var fragment = HamburgerMenuFragment()


    override fun getLayoutId(): Int {
        return R.layout.activity_hamburger_menu
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }


    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    /**
     * The fragment is attached after the layout is inflated, which is where its container id is
     * defined.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        ActivityUtils.addFragmentToActivity(
            supportFragmentManager,
            fragment, R.id.framelayout_menu_fragmentContainer)
    }
}
