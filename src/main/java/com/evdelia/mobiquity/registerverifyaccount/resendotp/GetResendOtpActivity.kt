/*
 * Hosts the resend-OTP screen. The activity supplies no view model of its own, so getViewModel
 * returns null. Its only content is a single GetResendOtpFragment, which onCreate places into the
 * register-account fragment container.
 */
package com.evdelia.mobiquity.registerverifyaccount.resendotp

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetResendOtpActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * The instance is created with the activity. The same object is returned from getFragment and
     * added in onCreate, so both refer to one fragment.
     */
    private var fragment = GetResendOtpFragment()

    override fun getLayoutId(): Int {
        return com.evdelia.mobiquity.registerverifyaccount.R.layout.get_register_activity
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fm = supportFragmentManager

        ActivityUtils.addFragmentToActivity(fm, fragment, com.evdelia.mobiquity.registerverifyaccount.R.id.framelayout_register_account_fragmentContainer)
    }
}
