/*
 * Hosts GetNPSProcessIdFragment in the bank-to-wallet container layout and supplies no view model
 * of its own, leaving that to the fragment.
 */
package com.evdelia.mobiquity.banktowallet.npsprocessid

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetNPSProcessIdActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    private var npsProcessIdFragment = GetNPSProcessIdFragment()
    override fun getLayoutId(): Int = R.layout.get_btw_activity
    override fun getFragment(): MobiquityBaseFragment<*> = npsProcessIdFragment
    override fun getViewModel(): MobiquityBaseViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a first launch the new fragment is added. After recreation the fragment manager has
        // already restored one, so the field is pointed at that instance instead of adding a
        // second copy, and the new instance is kept only if no fragment of the expected type is
        // found.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                npsProcessIdFragment,
                R.id.framelayout_btw_account_fragmentContainer
            )
        } else {
            npsProcessIdFragment = supportFragmentManager.findFragmentById(R.id.framelayout_btw_account_fragmentContainer) as? GetNPSProcessIdFragment ?: npsProcessIdFragment
        }
    }
}
