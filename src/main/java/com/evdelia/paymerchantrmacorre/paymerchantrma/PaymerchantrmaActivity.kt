package com.evdelia.paymerchantrmacorre.paymerchantrma

import android.os.Bundle
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.paymerchantrmacorre.R

open class PaymerchantrmaActivity : MobiquityBaseActivity<BaseViewModel>() {

    /**
     * One fragment instance serves getFragment and, on first creation, the container added in onCreate.
     * After a recreate it is replaced by the fragment restored in the container.
     */
    private var fragment = PaymerchantrmaFragment()

    override fun getLayoutId(): Int {
        return R.layout.paymerchantrma_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {

        return fragment
    }

    //View Model
    override fun getViewModel(): BaseViewModel? {
        // This screen has no view model of its own.
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment manager is used only after super.onCreate has run.
        super.onCreate(savedInstanceState)
        //Add the Fragment
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_paymerchantrma_fragmentContainer)
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_paymerchantrma_fragmentContainer)
                as? PaymerchantrmaFragment)?.let { fragment = it }
        }
    }
}
