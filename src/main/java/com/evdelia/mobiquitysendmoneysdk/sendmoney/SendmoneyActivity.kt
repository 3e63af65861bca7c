package com.evdelia.mobiquitysendmoneysdk.sendmoney

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquitysendmoneysdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * <p>
 * 1.Activity class for SendMoney feature
 * <p>
 * 2. On create initiate activity and add the SendMoney fragment.
 * @see SendmoneyFragment
 */
open class SendmoneyActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * One instance per activity. getFragment returns it and onCreate adds it, so both refer to the
     * same fragment.
     */
    private val fragment = SendmoneyFragment()
    /**
     * This screen supplies no view model, so the base class is given null.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.sendmoney_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    /**
     * On screen create method
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager, fragment,
            R.id.framelayout_sendmoney_fragmentContainer
        )
    }
}
