/*
 * Hosts the bank-list screen by putting one FetchbanklistFragment into the layout's fragment
 * container. On a fresh start the activity adds its own new instance; after recreation it takes
 * back the instance the fragment manager restored. getFragment hands that instance to the base
 * class.
 */
package com.evdelia.managebankaccountrma.fetchbanklist

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.managebankaccountrma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class FetchbanklistActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * Created with the activity, or taken from the container after recreation, so getFragment returns the instance shown.
     */
    private var fragment = FetchbanklistFragment()
    override fun getLayoutId(): Int {
        return R.layout.fetchbanklist_activity
    }

    /**
     * There is no activity-level view model; the fragment supplies its own.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start adds the fragment, because after recreation the fragment manager has
        // already restored one and adding again would stack a second copy.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.fetchbanklist_fragmentContainer)
        } else {
            // If the container holds nothing or a different type, the newly built, unattached
            // instance is kept.
            fragment = supportFragmentManager.findFragmentById(R.id.fetchbanklist_fragmentContainer) as? FetchbanklistFragment ?: fragment
        }
    }
}
