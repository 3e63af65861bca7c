/*
 * Hosts the C2C operation screen by inflating its layout and placing a C2coperationFragment in the
 * fragment container. On create it reuses a fragment the fragment manager already restored into
 * that container, so getFragment returns the instance on screen. Otherwise it adds the fragment
 * created with the activity. The activity supplies no view model of its own.
 */
package com.evdelia.mobiquityc2coperationsdk.c2coperation

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityc2coperationsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class C2coperationActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    private var fragment = C2coperationFragment()


    override fun getViewModel(): MobiquityBaseViewModel? = null

    override fun getLayoutId(): Int = R.layout.c2coperation_activity

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val restored = supportFragmentManager
            .findFragmentById(R.id.framelayout_c2_coperation_fragmentContainer) as? C2coperationFragment
        // Adding the fresh fragment again after a restore would stack a second copy in the same
        // container.
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_c2_coperation_fragmentContainer
            )
        }
    }

}
