/*
 * Hosts a single IRechargeFragment inside the recharge_activity layout, creating the fragment when
 * the activity object is built and attaching it in onCreate.
 */
package com.evdelia.irecharge.recharge

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.irecharge.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class IRechargeActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    private var fragment: IRechargeFragment;

    init {
        fragment = IRechargeFragment()

    }

    /**
     * No view model is supplied, so the base activity receives null from this method.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.recharge_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This places the fragment built in init into billpay_fragmentContainer of
        // recharge_activity, unless a fragment was already restored there.
        val restored = supportFragmentManager.findFragmentById(R.id.billpay_fragmentContainer) as? IRechargeFragment
        // Reusing the restored fragment keeps getFragment returning the instance actually attached
        // after a recreation, not the unattached one made in init.
        if (restored != null) fragment = restored
        else ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.billpay_fragmentContainer)

    }

}
