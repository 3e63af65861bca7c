package com.evdelia.mobiquity.banktowallet.connectIpsDetails

import android.os.Bundle

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetConnectIpsTxnDetailsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * getFragment returns this instance, and onCreate adds it, so both refer to the same fragment
     * object.
     */
    private var fragment = GetConnectIpsTxnDetailsFragment()

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.get_btw_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start; when the activity is recreated with a saved
        // state, the restored fragment is kept and getFragment returns it.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
              supportFragmentManager, fragment, R.id.framelayout_btw_account_fragmentContainer)
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_btw_account_fragmentContainer) as? GetConnectIpsTxnDetailsFragment ?: fragment
        }
    }


}
