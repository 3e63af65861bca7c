/*
 * Hosts the exchange-rate screen by placing one ExchangeratermaFragment in its container view. On
 * first creation it adds its own fragment instance; after recreation it takes over the fragment
 * the fragment manager restored, so getFragment returns the instance actually on screen.
 */
package com.evdelia.exchangeraterma.exchangeraterma

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.exchangeraterma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class ExchangeratermaActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * One instance per activity: getFragment returns it and onCreate adds this same object to the
     * container on first creation.
     */
    private var fragment = ExchangeratermaFragment()

    /**
     * Returns null, so the activity has no view model of its own; the fragment builds its own.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.exchangeraterma_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding only without saved state keeps a restored fragment from getting a second copy on
        // top; on restore the field points to the restored fragment, or keeps its fresh instance
        // if the container holds none.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_exchangeraterma_fragmentContainer)
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_exchangeraterma_fragmentContainer) as? ExchangeratermaFragment)?.let { fragment = it }
        }
    }
}
