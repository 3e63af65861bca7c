/*
 * Hosts ValidatereferralcodeFragment, which owns the view model; the activity itself returns null
 * from getViewModel.
 */
package com.evdelia.mobiquityreferralcode.validatereferralcode

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityreferralcode.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class ValidatereferralcodeActivity : MobiquityBaseActivity<MobiquityBaseViewModel>()  {

    override fun getLayoutId(): Int = R.layout.validatereferralcode_activity

    override fun getViewModel(): BaseViewModel? = null

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    /**
     * The fragment is created with the activity, before onCreate, so getFragment and the fragment
     * added in onCreate are the same object.
     */
    private var fragment = ValidatereferralcodeFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Places that fragment in the container defined by the inflated layout.
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager, fragment,
            R.id.validatereferralcode_fragmentContainer)
    }
}
