/*
 * Hosts the pending-transaction fragment in a container layout and hands that fragment to the base
 * activity through getFragment. The fragment field must point at the attached instance, so
 * onCreate either adds the new fragment or adopts the one the fragment manager restored.
 */
package com.evdelia.paymerchantrmacorre.pendingtransaction

import android.os.Bundle


import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.paymerchantrmacorre.R

open class PendingtransactionActivity: MobiquityBaseActivity<BaseViewModel>() {

    /**
     * Built at field init, so on recreation this starts as an unattached copy until onCreate
     * replaces it.
     */
    private var fragment: PendingtransactionFragment = PendingtransactionFragment()

    override
    fun getLayoutId(): Int {
        return R.layout.pendingtransaction_activity
    }

    override
    fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding only on first creation avoids stacking a second fragment over the one restored
        // into the container.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager,
                fragment, R.id.framelayout_pendingtransaction_fragmentContainer)
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_pendingtransaction_fragmentContainer)
                as? PendingtransactionFragment)?.let { fragment = it }
        }
    }

    override
    /**
     * The activity has no view model of its own; the hosted fragment creates its own.
     */
    fun getViewModel(): BaseViewModel? {
        return null
    }
}
