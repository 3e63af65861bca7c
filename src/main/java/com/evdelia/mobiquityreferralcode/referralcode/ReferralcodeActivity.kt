/*
 * Hosts ReferralcodeFragment in referralcode_fragmentContainer and keeps a single fragment
 * instance, whether it was created here or restored by the fragment manager.
 */
package com.evdelia.mobiquityreferralcode.referralcode

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityreferralcode.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * @ReferralcodeActivity
 * Hosts the ReferralcodeFragment
 * */

open class ReferralcodeActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * Created with the activity, or the restored instance after recreation. getFragment and onCreate must refer to this same instance.
     */
    private var fragment = ReferralcodeFragment()
    override fun getLayoutId(): Int {
        return R.layout.referralcode_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager has already restored the fragment into the
        // container; reusing it avoids adding a second copy on top of it.
        val restored = supportFragmentManager.findFragmentById(R.id.referralcode_fragmentContainer) as? ReferralcodeFragment
        if (restored != null) {
            fragment = restored
        } else {
            // On first creation the fragment made with the field is placed into the container.
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment, R.id.referralcode_fragmentContainer
            )
        }
    }

    /**
     * The activity has no view model of its own; the fragment supplies one.
     */
    override fun getViewModel(): BaseViewModel? {
        return null;
    }
}
