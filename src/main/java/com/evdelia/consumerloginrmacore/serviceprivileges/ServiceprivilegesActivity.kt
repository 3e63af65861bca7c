/*
 * Hosts the service-privileges screen. It gives the base activity the layout and one fragment
 * instance, and returns no view model of its own. On first creation it places that fragment into
 * the container view, and the fragment then drives the privileges request.
 */
package com.evdelia.consumerloginrmacore.serviceprivileges

import android.os.Bundle
import com.evdelia.consumerloginrmacore.R
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class ServiceprivilegesActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private val fragment  = ServiceprivilegesFragment()

    override fun getLayoutId(): Int {
        return R.layout.serviceprivileges_activity
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is skipped when the activity is recreated, because the fragment manager restores
        // the earlier fragment and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment, R.id.serviceprivileges_fragmentContainer
            )
        }
    }
}
