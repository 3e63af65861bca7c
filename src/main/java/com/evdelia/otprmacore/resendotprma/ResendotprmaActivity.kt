/*
 * Hosts ResendotprmaFragment in resendotprma_fragmentContainer and has no view model of its own.
 * On a fresh start it adds its fragment. After recreation, the fragment manager has already
 * restored a fragment there, so the field is switched to that fragment.
 */
package com.evdelia.otprmacore.resendotprma

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.otprmacore.R

open class ResendotprmaActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * One fragment per activity instance; the same object is returned by getFragment and added in
     * onCreate, or replaced there by the restored one after recreation.
     */
    private var fragment = ResendotprmaFragment()

    override fun getViewModel(): MobiquityBaseViewModel? {
        // The activity has no view model; the hosted fragment supplies one through its own
        // getViewModel.
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.resendotprma_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding only on a fresh start avoids stacking a second fragment over the one the system
        // restores.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.resendotprma_fragmentContainer
            )
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.resendotprma_fragmentContainer)
                // The new instance is kept if the container holds nothing or holds another
                // fragment type.
                as? ResendotprmaFragment ?: fragment
        }
    }


}
