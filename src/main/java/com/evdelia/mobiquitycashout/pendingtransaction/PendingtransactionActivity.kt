/*
 * Hosts a single PendingtransactionFragment in the layout's container and supplies no view model
 * of its own. On first creation it adds the fragment. After recreation it reuses the one the
 * FragmentManager restored, so the container never gets a second copy.
 */
package com.evdelia.mobiquitycashout.pendingtransaction

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquitycashout.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity

/**
 * PendingtransactionActivity
 *
 *
 */
open class PendingtransactionActivity : MobiquityBaseActivity<BaseViewModel>() {
    /**
     * One instance serves both getFragment and the container added in onCreate; after recreation
     * it points at the restored fragment.
     */
    private var fragment = PendingtransactionFragment()

    override fun getLayoutId(): Int {
        return R.layout.pendingtransaction_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    /**
     * Returns null because the screen's logic runs in the fragment's own view model.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the FragmentManager has already restored the fragment, so adding
        // it again would stack a duplicate.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_pendingtransaction_fragmentContainer)
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_pendingtransaction_fragmentContainer) as? PendingtransactionFragment)?.let { fragment = it }
        }
    }
}
