/*
 * Hosts the cash-out-from-agent screen by placing one CashoutagentFragment in the layout's
 * fragment container. The activity supplies no view model of its own. getFragment always returns
 * whichever fragment instance actually sits in the container.
 */
package com.evdelia.withdrawcashrmacore.cashoutagent

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.withdrawcashrmacore.R

open class CashoutagentActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragment: CashoutagentFragment = CashoutagentFragment()
    override fun getViewModel(): BaseViewModel? = null

    override fun getFragment(): BaseFragment<*> = fragment

    override fun getLayoutId(): Int {
        return R.layout.cashoutagent_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation, the FragmentManager has already restored the earlier fragment. Reusing
        // it keeps getFragment pointing at the live instance, and adding a fresh one only on first
        // creation avoids stacking a second fragment in the same container.
        val restored = supportFragmentManager.findFragmentById(R.id.framelayout_cashoutagentrma_fragmentContainer) as? CashoutagentFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_cashoutagentrma_fragmentContainer)
        }
    }

}
