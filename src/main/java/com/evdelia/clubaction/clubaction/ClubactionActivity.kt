/*
 * Hosts a single ClubactionFragment inside the clubaction_activity layout. The activity has no
 * view model of its own, so all club actions run through the fragment.
 */
package com.evdelia.clubaction.clubaction

import android.os.Bundle

import androidx.annotation.LayoutRes

import com.evdelia.clubaction.R
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class ClubactionActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.clubaction_activity
    }

    override fun getViewModel(): MobiquityBaseViewModel? = null

    /**
     * This is built when the activity is constructed, so ClubactionModule.clubactionSDK must
     * already be set at that point.
     */
    private val fragment: ClubactionFragment = ClubactionFragment()

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager,
                fragment,
                R.id.billpay_fragmentContainer)
        }
    }

}
