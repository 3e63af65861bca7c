/*
 * Screen that hosts the child user balance fragment: it gives the base activity its layout and
 * fragment, then places that fragment in the layout's container during onCreate.
 * WalletbalancermaSDK.initChildUserBalance starts it with the flags held in that SDK.
 */
package com.evdelia.mobiquitywalletbalancesdk.childuserbalance

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquitywalletbalancesdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class ChilduserbalanceActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * One instance is created per activity and shared by getFragment and the transaction in
     * onCreate.
     */
    private val childuserbalanceFragment: ChilduserbalanceFragment = ChilduserbalanceFragment()
    override fun getLayoutId(): Int = R.layout.childuserbalance_activity

    override fun getViewModel(): MobiquityBaseViewModel? = null

    override fun getFragment(): BaseFragment<*> = childuserbalanceFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager, childuserbalanceFragment, R.id.childuserbalance_fragmentContainer
        )
    }
}
