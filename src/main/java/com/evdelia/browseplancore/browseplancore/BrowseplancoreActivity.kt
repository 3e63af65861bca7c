/*
 * Hosts one BrowseplancoreFragment in the layout's fragment container and gives the base class
 * that same instance through getFragment. At creation it sets the status bar to the plan
 * background color with dark icons.
 */
package com.evdelia.browseplancore.browseplancore

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.evdelia.browseplancore.R
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class BrowseplancoreActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(){

    /**
     * Created once when the activity is constructed. Both getFragment and onCreate use this same
     * instance.
     */
    private var fragment: BrowseplancoreFragment = BrowseplancoreFragment()

    override fun getLayoutId(): Int {
        return R.layout.browseplancore_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return this.fragment
    }
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar color set below only shows while the window draws system bar backgrounds
        // and the status bar is not translucent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.browseplan_background_colur))
        val window: Window = window
        val view: View = window.getDecorView()
        // Replaces all other system UI visibility flags with the light-status-bar flag, so status
        // bar icons are drawn dark over the light color.
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment,R.id.browseplancore_fragmentContainer)
    }

}
