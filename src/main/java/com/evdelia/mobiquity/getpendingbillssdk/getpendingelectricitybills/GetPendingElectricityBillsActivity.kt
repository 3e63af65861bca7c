/*
 * Hosts the pending electricity bills screen by inflating its layout and placing a
 * GetPendingElectricityBillsFragment in the container on first creation. After re-creation it
 * points the fragment field at the restored instance instead of adding another one. It supplies no
 * view model of its own, so the fragment does that work.
 */
package com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills

import android.os.Bundle

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.getpendingbillssdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetPendingElectricityBillsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    private var fragment: GetPendingElectricityBillsFragment = GetPendingElectricityBillsFragment()
    override fun getLayoutId(): Int {
        return R.layout.get_pending_electricity_bills_activity
    }

    /**
     * Returns null because the activity does no work of its own; the hosted fragment creates its
     * view model.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on a fresh start; after re-creation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_get_pending_electricity_bills_fragmentContainer
            )
        } else {
            // If the container holds no fragment, or one of another type, the field keeps the new
            // instance from its initializer, which is never attached.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_get_pending_electricity_bills_fragmentContainer) as? GetPendingElectricityBillsFragment ?: fragment
        }
    }
}
