/*
 * Hosts the pending water bills fragment in a single container and supplies no view model of its
 * own, so the request logic lives in the fragment.
 */
package com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills

import android.os.Bundle
import android.widget.FrameLayout
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.getpendingbillssdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetPendingWaterBillsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * Replaced in onCreate by a restored instance, so once onCreate has run getFragment returns
     * the fragment actually shown.
     */
    private var fragment = GetPendingWaterBillsFragment()

    override fun getLayoutId(): Int = R.layout.get_pending_water_bills_activity

    override fun getFragment(): MobiquityBaseFragment<*> {
       return fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val contentFrame = findViewById<FrameLayout>(R.id.framelayout_get_pending_water_bills_fragmentContainer)
        // After recreation the fragment manager already holds the earlier fragment, so it is
        // reused and kept in the field; adding a new one each time would stack duplicates in the
        // container.
        val restored = supportFragmentManager.findFragmentById(R.id.framelayout_get_pending_water_bills_fragmentContainer) as? GetPendingWaterBillsFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_get_pending_water_bills_fragmentContainer)
        }

    }
}
