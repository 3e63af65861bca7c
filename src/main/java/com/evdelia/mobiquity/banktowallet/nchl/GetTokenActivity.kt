/*
 * Hosts GetTokenFragment in the bank-to-wallet container layout and supplies no view model of its
 * own, since the fragment builds one.
 */
package com.evdelia.mobiquity.banktowallet.nchl

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetTokenActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragment = GetTokenFragment()

    override fun getLayoutId(): Int {
        return R.layout.get_btw_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start. After recreation the FragmentManager has
        // already restored it, so the field points to that instance rather than adding a
        // duplicate, and the new one is kept only if the lookup fails.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment,
                R.id.framelayout_btw_account_fragmentContainer)
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_btw_account_fragmentContainer) as? GetTokenFragment ?: fragment
        }
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }
}
