/*
 * Screen that hosts PromocodeFragment in a single container and has no view model of its own.
 */
package com.evdelia.transactionconfirmationcore.promocode

import android.os.Bundle


import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionconfirmationcore.R

class PromocodeActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * Built eagerly, but replaced in onCreate when the fragment manager has already restored one.
     */
    private var fragment = PromocodeFragment()

    override fun getLayoutId(): Int
        = R.layout.promocode_activity

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the earlier fragment here; reusing it
        // avoids adding a second copy to the container.
        val restored = supportFragmentManager
            .findFragmentById(R.id.framelayout_btw_account_fragmentContainer) as? PromocodeFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment, R.id.framelayout_btw_account_fragmentContainer
            )
        }
    }

    /**
     * Returns null; the promo-code view model lives in the fragment instead.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null;
    }
}
