/*
 * Hosts the bank-list screen by inflating its layout and placing a GetBankListFragment in the
 * container on first creation. On recreation it takes back the fragment that the fragment manager
 * restored. It returns no view model of its own; the fragment supplies one.
 */
package com.evdelia.mobiquity.getbanklistsdk.getbanklist

import android.os.Bundle


import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.getbanklistsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetBankListActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * This instance is created along with the activity and replaced after a restore, so
     * getFragment returns the fragment that is actually shown.
     */
    private var fragment = GetBankListFragment()

    override fun getLayoutId(): Int {
        return R.layout.get_bank_list_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start, because after recreation the manager has
        // already restored it and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment,
                R.id.framelayout_get_pending_electricity_bills_fragmentContainer
            )
        } else {
            // Falls back to the newly built instance if the container is empty or holds another
            // fragment type.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_get_pending_electricity_bills_fragmentContainer) as? GetBankListFragment ?: fragment
        }
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }
}
