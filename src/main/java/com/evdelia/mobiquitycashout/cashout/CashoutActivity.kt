/*
 * Hosts the cashout screen. On first creation it adds its own CashoutFragment to the container. On
 * recreation it swaps the field for the fragment the manager restored, so getFragment returns the
 * one on screen.
 */
package com.evdelia.mobiquitycashout.cashout

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquitycashout.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * Activity hosting [CashoutFragment] in its fragment container.
 */
open class CashoutActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * After recreation, onCreate replaces this instance with the restored one, and this instance
     * is never added.
     */
    private var fragment = CashoutFragment()

    override fun getLayoutId(): Int = R.layout.cashout_activity

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation; on recreation the restored one is reused.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_cashout_fragmentContainer)
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_cashout_fragmentContainer) as? CashoutFragment)?.let { fragment = it }
        }
    }

    /**
     * No activity-level view model; CashoutFragment builds its own in its initializer.
     */
    override fun getViewModel(): MobiquityBaseViewModel? = null
}
