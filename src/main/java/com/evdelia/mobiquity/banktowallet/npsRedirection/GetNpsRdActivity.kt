/*
 * Hosts the NPS redirection fragment in a single container and hands it to the base activity. It
 * has no view model of its own, so getViewModel returns null.
 */
package com.evdelia.mobiquity.banktowallet.npsRedirection

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetNpsRdActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    private var fragment = GetNpsRdFragment()

    override fun getLayoutId(): Int {
        return R.layout.get_nps_rd_activity
    }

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
                R.id.framelayout_nps_rd_fragmentContainer
            )
        } else {
            // After recreation the fragment manager restores the old fragment, so the field is
            // pointed at it and getFragment keeps returning the one on screen. The new instance is
            // kept only if none is found.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_nps_rd_fragmentContainer) as? GetNpsRdFragment ?: fragment
        }
    }
}
