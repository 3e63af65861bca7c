/*
 * Hosts BillpayFragment inside this activity's own layout, using the base activity's hooks for
 * layout, fragment and view model.
 */
package com.evdelia.billpay.billpay

import android.os.Bundle

import com.evdelia.billpay.R
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class BillpayActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * One fragment instance is created with the activity. getFragment returns it, and onCreate
     * adds it to the container.
     */
    private val fragment: BillpayFragment = BillpayFragment()
    override fun getLayoutId(): Int {
        return R.layout.billpay_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    /**
     * The activity supplies no view model of its own.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment, so it is added only on first creation.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment, R.id.billpay_fragmentContainer
            )
        }

    }

}
