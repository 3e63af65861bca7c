/*
 * Shows the settings list as a hamburger-menu fragment inside this activity. The router's menu
 * data and click delegate are set up first. A new fragment is then created before the base class's
 * onCreate runs. If the fragment manager already holds a restored fragment, that one is kept
 * instead. Back presses go to the router's hook when one is set.
 */
package com.evdelia.mobiquitysecuritylistingcore.settingslisting

import android.os.Bundle
import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.menu.hamburgermenu.HamburgerMenuFragment
import com.evdelia.mobiquitysecuritylistingcore.R
import com.evdelia.mobiquitysecuritylistingcore.SecurityRouter

/**
 * The settings list: the rows of SecurityRouter.settingsJson, each tap handed to the router's
 * SettingslistingFlowCallBack.
 */
class SettingslistingActivity : BaseCompactActivity<BaseViewModel>() {

    private lateinit var fragment: HamburgerMenuFragment

    override fun getLayoutId(): Int = R.layout.activity_hamburger_menu

    override fun getFragment(): BaseFragment<*> = fragment

    override fun getViewModel(): BaseViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The menu file and its click delegate are set before the fragment reads them.
        SecurityRouter.getSettingsMenus(SecurityRouter.settingsJson, this)
        // Assigned before super.onCreate so the lateinit field already has a value if getFragment
        // is called during the base class's setup.
        fragment = HamburgerMenuFragment()
        super.onCreate(savedInstanceState)
        // After the activity is recreated, the fragment manager has already restored the old
        // fragment into the container. Reusing it avoids adding a second fragment on top of it.
        val restored = supportFragmentManager.findFragmentById(R.id.framelayout_menu_fragmentContainer) as? HamburgerMenuFragment
        if (restored != null) fragment = restored
        else ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_menu_fragmentContainer)
    }

    override fun onBackPressed() {
        // When showOnBackPressed is null, the default back behaviour runs. When it is set, its
        // call result is not null, so the hook alone handles the press and super is skipped.
        SecurityRouter.showOnBackPressed?.invoke(this) ?: super.onBackPressed()
    }
}
