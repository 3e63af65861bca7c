/*
 * Hosts the request-money screen as one fragment inside the activity layout's container. On a
 * first launch onCreate adds the fragment that was built with the activity. After recreation the
 * fragment manager restores the old fragment on its own, so onCreate only points the field at it
 * and getFragment keeps returning the fragment that is on screen.
 */
package com.evdelia.mobiquityrequestmoneysdk.requestmoney

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityrequestmoneysdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * Mobiquity Requestmoney Activity class.
 */
open class RequestmoneyActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * Returns null, so this activity supplies no view model of its own to the base class.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int = R.layout.requestmoney_activity

    /**
     * Created once per activity instance, when the activity object is constructed; after
     * recreation onCreate points it at the restored one.
     */
    private var requestmoneyFragment: BaseFragment<*> = RequestmoneyFragment()

    override fun getFragment(): BaseFragment<*> = requestmoneyFragment

    /**
     * Activity's OnCreate method implementation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding again after recreation would place a second fragment in the container on top of
        // the restored one. If the container holds nothing or something other than a
        // RequestmoneyFragment, the freshly built instance stays in the field.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.requestmoney_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.requestmoney_fragmentContainer)
                as? RequestmoneyFragment)?.let { requestmoneyFragment = it }
        }
    }
}
