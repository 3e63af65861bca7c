/*
 * Hosts one BanktowalletFragment in the banktowallet_activity layout, hands it to the base class
 * through getFragment, and supplies no view model of its own. On first creation the fragment is
 * added to the container; after recreation the fragment restored by the FragmentManager is kept
 * instead, so getFragment refers to the instance actually on screen.
 */
package com.evdelia.banktowallet.banktowallet

import android.os.Bundle

import com.evdelia.banktowallet.R
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class BanktowalletActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragment: BanktowalletFragment = BanktowalletFragment()

    override fun getLayoutId(): Int = R.layout.banktowallet_activity

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a fresh start; otherwise adding again would stack a second fragment
        // in the container.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.banktowallet_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.banktowallet_fragmentContainer) as? BanktowalletFragment)?.let { fragment = it }
        }
    }
}
