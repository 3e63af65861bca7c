package com.evdelia.billpayconsumercore.billpayconsumer

import android.os.Bundle

import com.evdelia.billpayconsumercore.R
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

internal class BillpayconsumerActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * The fragment is created once per activity instance, so getFragment and the container in
     * onCreate both refer to this same object.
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
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment,
                R.id.framelayout_billpayconsumer_fragmentContainer)

    }

}
