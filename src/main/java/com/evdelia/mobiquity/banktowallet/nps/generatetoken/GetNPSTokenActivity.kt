/*
 * Hosts a single GetNPSTokenFragment in the frame container and returns it from getFragment. The
 * activity has no view model of its own, so getViewModel returns null.
 */
package com.evdelia.mobiquity.banktowallet.nps.generatetoken

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetNPSTokenActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.get_btw_activity
    }
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    private var fragment: GetNPSTokenFragment = GetNPSTokenFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_btw_account_fragmentContainer)
        } else {
            // After recreation the fragment manager has already restored the fragment, so the
            // restored instance is looked up rather than adding a second one. If none is found, or
            // it has another type, the new instance from the field is kept.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_btw_account_fragmentContainer) as? GetNPSTokenFragment ?: fragment
        }
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

}
