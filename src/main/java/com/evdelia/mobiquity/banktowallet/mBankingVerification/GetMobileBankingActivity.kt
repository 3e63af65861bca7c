/*
 * Hosts GetMobileBankingFragment in the container frame and has no view model of its own, leaving
 * that to the fragment.
 */
package com.evdelia.mobiquity.banktowallet.mBankingVerification

import android.os.Bundle

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetMobileBankingActivity() : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragment:GetMobileBankingFragment = GetMobileBankingFragment()

    override fun getLayoutId(): Int =
        R.layout.get_btw_activity

    override fun getFragment(): MobiquityBaseFragment<*> = fragment

    override fun getViewModel(): MobiquityBaseViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the fragment is added. After recreation the fragment manager already
        // holds the restored instance, so the field is pointed at it, and it keeps the new
        // instance if none of that type is found.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_btw_account_fragmentContainer);
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_btw_account_fragmentContainer) as? GetMobileBankingFragment ?: fragment
        }

    }

}
