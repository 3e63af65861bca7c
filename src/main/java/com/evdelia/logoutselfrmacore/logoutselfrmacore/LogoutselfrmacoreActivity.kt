/*
 * Hosts LogoutselfrmacoreFragment in a container layout and has no view model of its own.
 */
package com.evdelia.logoutselfrmacore.logoutselfrmacore

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.logoutselfrmacore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class LogoutselfrmacoreActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Each activity instance creates its own fragment when it is built.
     */
    private val fragment=LogoutselfrmacoreFragment()


    override fun getLayoutId(): Int {
        return R.layout.logoutselfrmacore_activity
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the earlier one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment, R.id.framelayout_logoutselfrmacore_fragmentContainer)
        }
    }

}
