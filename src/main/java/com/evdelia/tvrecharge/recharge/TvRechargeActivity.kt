/*
 * Hosts TvRechargeFragment inside the recharge_activity layout and hands that same instance to
 * MobiquityBaseActivity through getFragment, with no view model of its own.
 */
package com.evdelia.tvrecharge.recharge

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.tvrecharge.R

class TvRechargeActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {


    /**
     * Created with the activity, so getFragment and the transaction in onCreate refer to one
     * instance.
     */
    private var fragment: TvRechargeFragment = TvRechargeFragment()

    override fun getLayoutId(): Int {
        return R.layout.recharge_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager, fragment,
            R.id.billpay_fragmentContainer
        )
    }

    /**
     * This activity uses no view model, so null is returned to the parent class
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

}
