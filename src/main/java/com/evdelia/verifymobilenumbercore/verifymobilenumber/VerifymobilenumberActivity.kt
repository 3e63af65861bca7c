/*
 * Hosts a single VerifymobilenumberFragment in the layout's fragment container and hands it to the
 * base activity through getFragment. On a fresh start, onCreate adds the fragment created with the
 * activity. After recreation it adopts the fragment the fragment manager restored, so that
 * getFragment and the container return the same instance. The activity has no view model of its
 * own.
 */
package com.evdelia.verifymobilenumbercore.verifymobilenumber

import android.os.Bundle
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.verifymobilenumbercore.R

open class VerifymobilenumberActivity: MobiquityBaseActivity<MobiquityBaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.verifymobilenumber_activity
    }

    /**
     * Created once per activity instance, or replaced by the restored one; getFragment returns the one in the container.
     */
    private var fragment: VerifymobilenumberFragment = VerifymobilenumberFragment()

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The restored fragment is looked up only when there is saved state; adding the new
        // fragment unconditionally would put a second one into the container after recreation.
        val restored = if (savedInstanceState != null) supportFragmentManager
                .findFragmentById(R.id.verifymobilenumber_fragmentContainer) as? VerifymobilenumberFragment else null
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager, fragment, R.id.verifymobilenumber_fragmentContainer
            )
        }
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }
}
