package com.evdelia.managebankaccountrma.addbank

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.managebankaccountrma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * The fragment is created with the activity; this same instance is returned by getFragment and
 * added in onCreate when there is no saved state.
 */
class AddbankActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    private val mFragment: AddbankFragment = AddbankFragment()

    override fun getLayoutId(): Int = R.layout.addbank_activity

    override fun getFragment(): BaseFragment<*> {
        return mFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, mFragment,
                R.id.framelayout_addbank_fragmentContainer)
        }
    }

    /**
     * There is no activity-level view model; AddbankFragment builds its own through AddbankModule.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }
}
