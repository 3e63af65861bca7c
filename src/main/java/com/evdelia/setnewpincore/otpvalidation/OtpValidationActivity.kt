/*
 * Hosts OtpValidationFragment in the activity_layout container and supplies no view model of its
 * own.
 */
package com.evdelia.setnewpincore.otpvalidation

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.setnewpincore.R

class OtpValidationActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * Each activity instance creates a new fragment here. After recreation, onCreate swaps this
     * field for the restored fragment.
     */
    private var fragmentConfirm: OtpValidationFragment = OtpValidationFragment()

    override fun getViewModel(): BaseViewModel? = null

    override fun getLayoutId(): Int = R.layout.confirmnewpin_activity

    override fun getFragment(): BaseFragment<*> = fragmentConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a first start, so the fragment is added. After recreation the
        // FragmentManager has already restored it, so adding again would stack a second copy. If
        // no matching fragment is found, the field keeps the new, unattached instance.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragmentConfirm, R.id.activity_layout)
        } else {
            (supportFragmentManager.findFragmentById(R.id.activity_layout) as? OtpValidationFragment)?.let { fragmentConfirm = it }
        }
    }
}
