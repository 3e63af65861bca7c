/*
 * Hosts AppconfigFragment in the container view of the activity layout and leaves all view-model
 * work to that fragment.
 */
package com.evdelia.mobiquityappconfigsdk.appconfig

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityappconfigsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class AppconfigActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Built with the activity, so AppconfigModule.appconfigSDK must already be set, because the
     * fragment creates its view model when it is constructed.
     */
    private var fragment = AppconfigFragment()
    override fun getLayoutId(): Int
        = R.layout.appconfig_activity

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager, fragment, R.id.framelayout_fetchcurrencydetails_fragmentContainer
        )
    }

    /**
     * No view model here; the fragment supplies its own.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

}
