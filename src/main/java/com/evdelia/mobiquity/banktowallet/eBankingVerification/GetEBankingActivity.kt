/*
 * Hosts one GetEBankingFragment in a single container and supplies no view model of its own. On
 * first creation it adds the fragment. After a restore it takes the fragment the FragmentManager
 * recreated, so getFragment returns the instance actually on screen.
 */
package com.evdelia.mobiquity.banktowallet.eBankingVerification

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetEBankingActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragment = GetEBankingFragment()

    override fun getLayoutId(): Int = R.layout.get_btw_activity

    override fun getViewModel(): MobiquityBaseViewModel? = null

    override fun getFragment(): MobiquityBaseFragment<*> = this.fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager,
                    fragment, R.id.framelayout_btw_account_fragmentContainer)
        } else {
            // If the container holds no GetEBankingFragment, the safe cast yields null and the
            // newly constructed field value is kept.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_btw_account_fragmentContainer) as? GetEBankingFragment ?: fragment
        }
    }
}
