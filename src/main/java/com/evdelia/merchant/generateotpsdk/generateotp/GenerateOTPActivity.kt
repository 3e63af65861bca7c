/*
 * Shows the OTP screen by placing a GenerateOTPFragment in the activity's frame container, or by
 * reusing one that the fragment manager restored instead of adding a second.
 */
package com.evdelia.merchant.generateotpsdk.generateotp

import android.os.Bundle

import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.merchant.generateotpsdk.R

/**
 * Hosts one GenerateOTPFragment. That same instance is returned by getFragment and is the one held
 * in the container after onCreate.
 */
class GenerateOTPActivity : BaseCompactActivity<BaseViewModel>() {
    private var fragment: GenerateOTPFragment = GenerateOTPFragment()
    override fun getLayoutId(): Int {
        return R.layout.generate_otp_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is re-created, the fragment manager restores the old fragment into the
        // container, so adding the field's new instance too would stack two fragments.
        val restored = supportFragmentManager.findFragmentById(R.id.framelayout_generate_ot_fragmentContainer)
        if (restored is GenerateOTPFragment) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_generate_ot_fragmentContainer
            )
        }
    }
    /**
     * Returns null because this activity keeps no view model of its own.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }
}
