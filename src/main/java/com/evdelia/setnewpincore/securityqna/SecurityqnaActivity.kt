/*
 * Hosts the security question screen as one fragment placed in the activity_layout container, and
 * keeps the fragment field pointing at the instance that is actually attached there.
 */
package com.evdelia.setnewpincore.securityqna

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.setnewpincore.R

open class SecurityqnaActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragment: SecurityqnaFragment = SecurityqnaFragment()

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun getLayoutId(): Int {
        return R.layout.securityqna_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start the held instance is added. After recreation the system has already
        // restored a fragment, so it is found by container id and reused rather than adding a
        // second one.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager,
                    fragment, R.id.activity_layout)
        } else {
            (supportFragmentManager.findFragmentById(R.id.activity_layout) as? SecurityqnaFragment)?.let { fragment = it }
        }
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }
}
