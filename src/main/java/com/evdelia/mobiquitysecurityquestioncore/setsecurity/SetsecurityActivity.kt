/*
 * Hosts the set-security screen. The activity registers itself with SecurityquestionRouter as the
 * finish callback, gives itself a white, light status bar and places one SetsecurityFragment in
 * its container. On recreation it reuses the fragment the manager restored, and finishActivity
 * closes the screen when the router calls it.
 */
package com.evdelia.mobiquitysecurityquestioncore.setsecurity

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquitysecurityquestioncore.R
import com.evdelia.mobiquitysecurityquestioncore.SecurityquestionRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class  SetsecurityActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(), SetsecurityFinishFlowCallBack {
    override fun getViewModel(): MobiquityBaseViewModel?
        = null

    override fun getLayoutId(): Int
        = R.layout.setsecurity_activity
    /**
     * Built once per activity, or replaced by the restored one; this same instance is returned by fragment.
     */
    private var setsecurityFragment: SetsecurityFragment = SetsecurityFragment()

    override fun getFragment(): MobiquityBaseFragment<*>
        = setsecurityFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the fragment is added, so the router already holds this activity when the
        // flow asks it to finish; a newer instance overwrites it.
        SecurityquestionRouter.setsecurityFinishFlowCallBack = this
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Only a fresh start adds the fragment, because after a restore the manager has already
        // re-attached one and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                setsecurityFragment,
                R.id.framelayout_setsecurity_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_setsecurity_fragmentContainer)
                as? SetsecurityFragment)?.let { setsecurityFragment = it }
        }
    }

    override fun finishActivity() {
        finish()
    }
}
