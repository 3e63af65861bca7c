/*
 * Hosts ClublistingFragment in the layout's fragment container. The activity has no view model of
 * its own and returns null for it, so the fragment's view model drives the flow.
 */
package com.evdelia.clublisting.clublisting

import android.os.Bundle

import com.evdelia.clublisting.R
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class ClublistingActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Created along with the activity, so the fragment's initializer runs here and reads
     * ClublistingModule.clublistingSDK, which needs ClublistingSDK.init to have run already.
     */
    private var fragment = ClublistingFragment()

    override fun getLayoutId(): Int {
        return R.layout.clublisting_activity
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager, fragment, R.id.billpay_fragmentContainer
        )
    }
}
