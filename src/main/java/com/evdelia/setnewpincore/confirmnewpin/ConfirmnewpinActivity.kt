package com.evdelia.setnewpincore.confirmnewpin

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.setnewpincore.R

/**
 * Hosts ConfirmnewpinFragment; the fragment builds its own view model, so this activity returns
 * none.
 */
open class ConfirmnewpinActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    private var fragmentConfirm = ConfirmnewpinFragment()
    override fun getFragment(): BaseFragment<*> {
        return fragmentConfirm
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.confirmnewpin_activity
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation, adds the same fragment instance that getFragment returns, placed in the
        // activity_layout container after super.onCreate has run; after a recreate, getFragment
        // returns the restored one.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragmentConfirm, R.id.activity_layout)
        } else {
            (supportFragmentManager.findFragmentById(R.id.activity_layout) as? ConfirmnewpinFragment)?.let { fragmentConfirm = it }
        }
    }

}
