/*
 * Hosts the change-PIN screen. The activity inflates its own layout and puts a single
 * ChangepinrmaFragment, created along with the activity, into its container. The fragment carries
 * the view model and the PIN logic, so getViewModel here returns null.
 */
package com.evdelia.consumerpinmanagementrmacore.changepinrma

import android.os.Bundle

import com.evdelia.consumerpinmanagementrmacore.R
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class ChangepinrmaActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * The same instance is returned by getFragment and added to the container in onCreate.
     */
    private  val fragment: ChangepinrmaFragment = ChangepinrmaFragment()

    override fun getLayoutId(): Int {
        return R.layout.changepinrma_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Add the fragment to the layout
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_changepinrma_fragmentContainer)
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

}
