package com.evdelia.mobiquity.banktowallet.nps.accountvalidation

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * Hosts the account validation fragment in the shared layout's container and leaves the view model
 * to that fragment.
 */
class GetNPSAccountValidationActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var accountValidationFragment: GetNPSAccountValidationFragment = GetNPSAccountValidationFragment()

    override fun getLayoutId(): Int = R.layout.get_btw_activity

    /**
     * The activity supplies no view model; the fragment builds its own in getViewModel.
     */
    override fun getViewModel(): MobiquityBaseViewModel? = null

    override fun getFragment(): MobiquityBaseFragment<*> = this.accountValidationFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start hands the new fragment to ActivityUtils. After recreation, the
        // restored fragment in the container is looked up so that a second copy is not attached.
        // The fresh instance is kept if the lookup finds nothing or a different type.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                this.supportFragmentManager, this.accountValidationFragment,
                R.id.framelayout_btw_account_fragmentContainer
            )
        } else {
            accountValidationFragment = supportFragmentManager.findFragmentById(R.id.framelayout_btw_account_fragmentContainer) as? GetNPSAccountValidationFragment ?: accountValidationFragment
        }
    }
}
