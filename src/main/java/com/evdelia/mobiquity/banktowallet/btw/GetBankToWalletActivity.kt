/*
 * Hosts the bank-to-wallet screen by giving the base activity its layout and one fragment, with no
 * view model of its own. On first creation it adds the fragment to the container. After recreation
 * it instead points the field at the fragment the fragment manager has already restored.
 */
package com.evdelia.mobiquity.banktowallet.btw

import android.os.Bundle

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetBankToWalletActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragment: GetBankToWalletFragment = GetBankToWalletFragment()

    override fun getLayoutId(): Int = R.layout.get_btw_activity

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment,
                R.id.framelayout_btw_account_fragmentContainer
            )
        } else {
            // Adding again here would put a second copy in the container. The safe cast falls back
            // to the fresh instance if the container holds anything else.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_btw_account_fragmentContainer) as? GetBankToWalletFragment ?: fragment
        }
    }
}
