/*
 * Hosts the balance enquiry screen. It inflates the activity layout and places a
 * BalanceenquireFragment in its container, and it keeps a reference to that fragment that
 * getFragment returns to the base activity.
 */
package com.evdelia.managebankaccountrma.balanceenquire

import android.os.Bundle


import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.managebankaccountrma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class BalanceenquireActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * After re-creation this field is replaced by the fragment the fragment manager restored, so
     * getFragment returns the attached fragment rather than a new, unattached one.
     */
    private var fragment = BalanceenquireFragment()
    /**
     * Returns null because the screen's view model is held by the fragment.
     */
    override fun getViewModel(): MobiquityBaseViewModel? = null
    override fun getLayoutId(): Int = R.layout.balanceenquire_activity

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation. After re-creation the fragment manager has
        // already restored it, and adding again would place a second copy in the container.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager,
                    fragment,
                    R.id.balanceenquire_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.balanceenquire_fragmentContainer)
                    as? BalanceenquireFragment)?.let { fragment = it }
        }
    }
}
