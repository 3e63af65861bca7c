/*
 * Hosts the uniqueness-check fragment in its container layout, supplies no view model of its own,
 * and hands out the single fragment instance created with the activity.
 */
package com.evdelia.consumeruserinformacore.uniqueinfo

import android.os.Bundle
import com.evdelia.consumeruserinformacore.R
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class UniqueinfoActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    private val fragment: UniqueinfoFragment = UniqueinfoFragment()
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.uniqueinfo_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation; after a recreation the fragment manager
        // restores the earlier fragment, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment,
                    R.id.framelayout_unique_info_fragmentContainer)
        }


    }
}
