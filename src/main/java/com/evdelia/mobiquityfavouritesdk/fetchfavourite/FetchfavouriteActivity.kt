/*
 * Hosts FetchfavouriteFragment in the fetchfavourite_activity layout. The activity has no view
 * model of its own, so getViewModel returns null. The fragment instance held in the field is the
 * one returned by getFragment and the one added to the container in onCreate.
 */
package com.evdelia.mobiquityfavouritesdk.fetchfavourite

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityfavouritesdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class FetchfavouriteActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {


    private var fragment = FetchfavouriteFragment()


    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.fetchfavourite_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_fetchfavourite_fragmentContainer)
    }

}
