/*
 * Hosts the OTP validation screen by inflating the activity layout and placing one
 * ValidateOTPFragment in its container frame, where the actual work happens. The activity supplies
 * no view model of its own.
 */
package com.evdelia.merchant.generateotpsdk.validateotp

import android.os.Bundle

import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.merchant.generateotpsdk.R

class ValidateOTPActivity : BaseCompactActivity<BaseViewModel?>() {
    private var fragment: ValidateOTPFragment = ValidateOTPFragment()

    override fun getLayoutId(): Int {
        return R.layout.validate_otp_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a first launch. After recreation the fragment manager
        // restores it, and adding it again would put a second copy in the container.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_validate_ot_fragmentContainer
            )
        } else {
            // Points the field at the restored fragment so that getFragment returns the instance
            // on screen. The fresh instance is kept only when none is found.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_validate_ot_fragmentContainer) as? ValidateOTPFragment ?: fragment
        }
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }
}
