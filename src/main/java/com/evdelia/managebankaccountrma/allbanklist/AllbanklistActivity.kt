/*
 * Hosts AllbanklistFragment in the allbanklist_fragmentContainer view. The fragment is added only
 * on first creation; after recreation the field is pointed at whatever fragment the container
 * already holds. The activity supplies no view model of its own, because the fragment provides it.
 */
package com.evdelia.managebankaccountrma.allbanklist

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.managebankaccountrma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class AllbanklistActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragment = AllbanklistFragment()

    override fun getLayoutId(): Int = R.layout.allbanklist_activity

    override fun getFragment(): BaseFragment<*> = fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager,
                    fragment, R.id.allbanklist_fragmentContainer)
        } else {
            // When state is restored, the fragment manager already has a fragment in the
            // container, so getFragment should return that instance. The fresh one is kept only if
            // the lookup finds nothing or finds another type.
            fragment = supportFragmentManager.findFragmentById(R.id.allbanklist_fragmentContainer) as? AllbanklistFragment ?: fragment
        }
    }

    override fun getViewModel(): BaseViewModel? = null
}
