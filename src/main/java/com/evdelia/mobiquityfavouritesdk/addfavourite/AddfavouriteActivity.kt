/*
 * Hosts the add-favourite screen: the activity inflates its layout, reports no view model of its
 * own, and in onCreate attaches the single fragment built with the activity, which then starts the
 * request.
 */
package com.evdelia.mobiquityfavouritesdk.addfavourite

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityfavouritesdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

internal open class AddfavouriteActivity: MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * The same instance is returned by getFragment and placed in the container in onCreate.
     */
    private val fragment = AddfavouriteFragment()


    override fun getFragment(): BaseFragment<*> = fragment

    override fun getLayoutId(): Int = R.layout.addfavourite_activity

    override fun getViewModel(): MobiquityBaseViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_addfavourite_fragmentContainer)
    }


}
