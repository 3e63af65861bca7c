/*
 * Hosts one RechargeFragment in billpay_fragmentContainer and hands it to the Mobiquity base
 * activity through getFragment, with no view model of its own.
 */
package com.evdelia.recharge.recharge

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.recharge.R

open class RechargeActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {


    /**
     * Created with the activity. getFragment returns the instance that onCreate places in, or
     * restores from, the container.
     */
    private var fragment = RechargeFragment()

    override fun getLayoutId(): Int {
        return R.layout.recharge_activity
    }

    override fun getViewModel(): MobiquityBaseViewModel?
        = null

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager has already restored the earlier fragment, so
        // reusing it keeps getFragment pointing at the visible instance and avoids stacking a
        // second RechargeFragment in the container. An empty container, or one holding another
        // fragment type, makes the as? cast yield null.
        val restored = supportFragmentManager
            .findFragmentById(R.id.billpay_fragmentContainer) as? RechargeFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment,
                R.id.billpay_fragmentContainer)
        }

    }
}
