/*
 * Hosts GenerateotpnewFragment in the generateotpnew_activity layout on top of
 * MobiquityBaseActivity, and keeps the fragment field pointing at whichever instance is actually
 * attached. The activity supplies no view model of its own; the fragment carries one.
 */
package com.evdelia.otprmacore.generateotpnew

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.otprmacore.R

open class GenerateotpnewActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    
    // Required Fragment or Activity
    private var fragment = GenerateotpnewFragment()
    
    /**
     * Returns null because the screen's view model lives in the fragment, which takes it from
     * GenerateotpnewModule.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.generateotpnew_activity
    }

    /**
     * Hands the base class the current field value, which onCreate may replace after recreation.
     */
    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adds the same fragment instance that getFragment returns, placed in this layout's
        // container; after recreation getFragment returns the restored one instead.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_selfreggenerateotp_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_selfreggenerateotp_fragmentContainer) as? GenerateotpnewFragment)?.let { fragment = it }
        }
    }
}
