/*
 * Hosts the club-join screen in a single fragment container and gives the status bar a white
 * background with dark icons. On first creation it adds its own ClubjoinFragment. After recreation
 * it instead looks up the fragment the fragment manager put back, so getFragment hands the base
 * class the instance that is actually shown. The activity has no view model of its own, so
 * getViewModel returns null.
 */
package com.evdelia.clubjoin.clubjoin

import android.os.Bundle
import android.view.View
import com.evdelia.clubjoin.R
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class ClubjoinActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragment: ClubjoinFragment = ClubjoinFragment()

    override fun getLayoutId() = R.layout.clubjoin_activity

    override fun getViewModel(): MobiquityBaseViewModel? { return null }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var statusBarcolor = resources.getColor(R.color.white)
        ColorUtils.setStatusBarColor(this, statusBarcolor)
        val decor: View = window.decorView
        // Assigning the flag replaces any other systemUiVisibility flags. The light-status-bar
        // flag draws dark icons so they stay visible on the white bar.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_clubjoin_fragmentContainer)
        } else {
            // The fragment manager has already re-added the old fragment, so adding it again would
            // stack a second copy. The new instance is kept only if the container holds nothing or
            // a different type.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_clubjoin_fragmentContainer) as? ClubjoinFragment ?: fragment
        }
    }
}
