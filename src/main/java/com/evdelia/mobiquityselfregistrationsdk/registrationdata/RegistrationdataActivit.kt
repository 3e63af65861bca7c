/*
 * Hosts one RegistrationdataFragment in the layout's fragment container and supplies no view model
 * of its own. On creation it lets the base class run first. It then reuses a fragment the fragment
 * manager already holds in that container, or adds its own new one. Afterwards getFragment and the
 * container refer to the same instance.
 */
package com.evdelia.mobiquityselfregistrationsdk.registrationdata

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityselfregistrationsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * `RegistrationdataActivit`
 *
 *
 * Container `Activity` for Registrationdata
 *
 */
public open class RegistrationdataActivit : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * One fragment per activity: getFragment returns this same instance that onCreate adds to the
     * container, or the instance restored there after recreation.
     */
    private var fragment: RegistrationdataFragment = RegistrationdataFragment()

    override fun getLayoutId(): Int {
        return R.layout.registrationdata_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null result means the container already holds a restored fragment, and adding the
        // new one would place a duplicate beside it.
        val restored = supportFragmentManager.findFragmentById(R.id.framelayout_registrationdata_fragmentContainer) as? RegistrationdataFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity( supportFragmentManager, fragment, R.id.framelayout_registrationdata_fragmentContainer)
        }
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

}
