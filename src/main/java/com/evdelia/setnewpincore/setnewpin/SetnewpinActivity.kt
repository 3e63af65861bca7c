/*
 * Hosts one SetnewpinFragment in the setnewpin_activity layout and hands that fragment to the base
 * activity through getFragment.
 */
package com.evdelia.setnewpincore.setnewpin

import android.os.Bundle
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.setnewpincore.R

open class SetnewpinActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * This starts as a fresh instance. After the activity is recreated, it is swapped for the
     * fragment the manager restored, so getFragment returns the one actually on screen.
     */
    private var fragment: SetnewpinFragment = SetnewpinFragment()
    override fun getLayoutId(): Int {
        return R.layout.setnewpin_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation. On recreation the fragment manager
        // restores the old fragment itself, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.setnewpin_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.setnewpin_fragmentContainer) as? SetnewpinFragment)?.let {
                fragment = it
            }
        }
    }

    /**
     * Returns null, so the activity supplies no view model of its own.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }
}
