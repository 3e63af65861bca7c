/*
 * Hosts a single KycupdateFragment in the kycupdate layout and has no view model of its own; the
 * fragment supplies the screen's logic.
 */
package com.evdelia.mobiquityselfregistrationsdk.kycupdate

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityselfregistrationsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * KycupdateActivity used as Activity class for Kycupdate that handle UI interaction by sub class.
 *
 */
open class KycupdateActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var kycupdateFragment = KycupdateFragment()

    override fun getLayoutId(): Int {
        return R.layout.kycupdate_activity
    }

    override fun getViewModel(): MobiquityBaseViewModel? = null

    override fun getFragment(): BaseFragment<*> = kycupdateFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start adds the fragment, because after recreation the fragment manager has
        // already restored it and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                kycupdateFragment, R.id.kycupdate_fragmentContainer
            )
        } else {
            // The restored instance replaces the field so that getFragment returns the fragment
            // actually on screen. The newly built one is kept only if no KycupdateFragment sits in
            // the container.
            kycupdateFragment = supportFragmentManager.findFragmentById(R.id.kycupdate_fragmentContainer)
                as? KycupdateFragment ?: kycupdateFragment
        }
    }
}
