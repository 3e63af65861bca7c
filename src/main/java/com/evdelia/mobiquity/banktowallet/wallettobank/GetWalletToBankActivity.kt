/*
 * Hosts the wallet-to-bank fragment and has no view model of its own. On a first start it adds a
 * freshly built GetWalletToBankFragment to the container. After recreation the fragment manager
 * has already restored a fragment, so onCreate looks that one up instead, and getFragment then
 * returns the live instance.
 */
package com.evdelia.mobiquity.banktowallet.wallettobank

import android.os.Bundle

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetWalletToBankActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    override fun getLayoutId() = R.layout.get_wtb_activity
    override fun getViewModel(): MobiquityBaseViewModel? = null
    /**
     * Starts as a new fragment and is replaced in onCreate when a restored one is found.
     */
    private var fragment: MobiquityBaseFragment<*> = GetWalletToBankFragment()
    override fun getFragment(): MobiquityBaseFragment<*> = fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment as GetWalletToBankFragment,
                R.id.framelayout_wtb_account_fragmentContainer
            )
        } else {
            // If the container holds nothing or a different type, the safe cast yields null and
            // the previously built fragment is kept.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_wtb_account_fragmentContainer) as? GetWalletToBankFragment ?: fragment
        }
    }

}
