/*
 * Hosts a single WalletbalancermaFragment in its own layout and returns no view model, so all
 * balance logic lives in the fragment.
 */
package com.evdelia.mobiquitywalletbalancesdk.walletbalancerma

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquitywalletbalancesdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class WalletbalancermaActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * Created together with the activity, so getFragment and onCreate hand over the same instance.
     */
    private val fragment: WalletbalancermaFragment = WalletbalancermaFragment()
    override fun getLayoutId(): Int {
        return R.layout.walletbalancerma_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    /**
     * Null because this activity keeps no state of its own.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment on every onCreate, including when savedInstanceState is present.
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_walletbalance_fragmentContainer)
    }
}
