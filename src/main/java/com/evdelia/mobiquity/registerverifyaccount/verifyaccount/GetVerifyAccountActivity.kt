/*
 * Hosts the verify-account screen by inflating the register activity layout and placing a single
 * GetVerifyAccountFragment in its container, and that fragment does all the work. After a
 * recreation, the copy restored by the fragment manager is kept instead of a second one being
 * added, so getFragment and the container refer to the same instance.
 */
package com.evdelia.mobiquity.registerverifyaccount.verifyaccount

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.registerverifyaccount.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetVerifyAccountActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragment: GetVerifyAccountFragment = GetVerifyAccountFragment()

    /**
     * Returns null because the activity holds no view model of its own; the fragment builds and
     * owns GetVerifyAccountViewModel.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.get_register_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same instance returned by getFragment is added to the container here, unless one was restored.
        val restored = supportFragmentManager.findFragmentById(
            R.id.framelayout_register_account_fragmentContainer
        ) as? GetVerifyAccountFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment,
                R.id.framelayout_register_account_fragmentContainer
            )
        }
    }
}
