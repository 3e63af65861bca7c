/*
 * Hosts the all-banks list in a single AllBanksFragment inside
 * framelayout_allbank_fragmentContainer, on a white status bar with dark icons. On creation it
 * reuses a fragment the manager has already restored into the container and otherwise adds its own
 * instance. Either way, getFragment returns the fragment actually shown. The activity supplies no
 * view model of its own, and Back always closes it.
 */
package com.evdelia.wallettobankcore.allbank

import android.os.Bundle
import android.view.View

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.wallettobankcore.R

/**
 * Activity shows All banks list
 */
open class AllBanksActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * The same instance is returned by getFragment and added or restored in onCreate.
     */
    private var fragment = AllBanksFragment()

    override fun getLayoutId(): Int {
        return R.layout.allbank_activity
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decorView = window.decorView
        // Assigning the flag replaces every other system UI flag with just the light-status-bar
        // flag, so the icons are drawn dark and stay readable on the white bar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // After recreation the fragment manager restores the previous fragment itself. Adding the
        // fresh instance as well would put two fragments in the container.
        val restored = supportFragmentManager.findFragmentById(R.id.framelayout_allbank_fragmentContainer) as? AllBanksFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                this.supportFragmentManager,
                fragment,
                R.id.framelayout_allbank_fragmentContainer
            )
        }
    }

    override fun onBackPressed() {
        // This finishes directly instead of calling super, so Back closes the screen without first
        // popping any fragment back stack.
        finish()
    }
}
