/*
 * Hosts the security-initiate screen in R.id.activity_layout. On create it either reuses a
 * SecurityinitiateFragment that the fragment manager already holds in that container or adds its
 * own new one there, and getFragment hands that same instance to the base activity.
 */
package com.evdelia.setnewpincore.securityinitiate

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.setnewpincore.R

internal open class SecurityinitiateActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    private var fragment = SecurityinitiateFragment()

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun getLayoutId(): Int {
        return R.layout.securityinitiate_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is recreated, the fragment manager brings back the earlier fragment,
        // so reusing it keeps getFragment pointing at the fragment on screen and avoids stacking a
        // second copy in the container.
        val restored = supportFragmentManager.findFragmentById(R.id.activity_layout) as? SecurityinitiateFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager, fragment,
                    R.id.activity_layout
            )
        }
    }

    /**
     * The activity has no view model of its own; the fragment creates its own.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }
}
