package com.evdelia.billpayconsumercore.billpayconsumer

import android.os.Bundle

import com.evdelia.billpayconsumercore.R
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

internal class BillpayconsumerActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * The fragment is created once per activity instance; on a fresh start onCreate adds this
     * same object to the container, and after recreation the restored fragment is kept there.
     */
    private val fragment = BillpayconsumerFragment()

    override fun getLayoutId(): Int {
        return R.layout.billpayconsumer_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }


    /**
     * The activity has no view model of its own; the fragment supplies one.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment,
                    R.id.framelayout_billpayconsumer_fragmentContainer)
        }

    }

}
