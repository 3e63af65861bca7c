/*
 * Hosts VerifyotprmaFragment in the verifyotprma_activity layout. The activity has no view model
 * of its own and leaves the screen's work to the fragment.
 */
package com.evdelia.otprmacore.verifyotprma

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.otprmacore.R

open class VerifyotprmaActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * The same instance is returned by getFragment and added in onCreate, or replaced there by the
     * restored one after recreation.
     */
    private var fragment: VerifyotprmaFragment = VerifyotprmaFragment()
    override fun getLayoutId(): Int {
        return R.layout.verifyotprma_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager has already put the old fragment back in the
        // container. Adding the new instance too would stack a second one, so the restored
        // fragment takes over the field instead.
        val restored = if (savedInstanceState != null) supportFragmentManager.findFragmentById(R.id.framelayout_verifyotprma_fragmentContainer) as? VerifyotprmaFragment else null
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_verifyotprma_fragmentContainer)
        }
    }

}
