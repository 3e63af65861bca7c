/*
 * Hosts the login screen. The activity gives its layout and no view model of its own. On creation
 * it places its single LoginrmaFragment instance into the layout's fragment container, and
 * getFragment returns that same fragment object.
 */
package com.evdelia.consumerloginrmacore.loginrma

import android.os.Bundle

import com.evdelia.consumerloginrmacore.R
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class LoginrmaActivity :
    MobiquityBaseActivity<MobiquityBaseViewModel>() {
    private val fragment = LoginrmaFragment()

    override fun getViewModel(): MobiquityBaseViewModel?=null

    override fun getLayoutId(): Int = R.layout.loginrma_activity

    override fun getFragment(): BaseFragment<*> = fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityUtils.addFragmentToActivity(
            supportFragmentManager, fragment!!,
            R.id.framelayout_loginrma_fragmentContainer
        )
    }

}
