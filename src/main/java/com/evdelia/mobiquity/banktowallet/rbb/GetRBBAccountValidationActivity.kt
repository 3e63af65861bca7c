/*
 * Hosts GetRBBAccountValidationFragment in the account fragment container and has no view model of
 * its own.
 */
package com.evdelia.mobiquity.banktowallet.rbb

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetRBBAccountValidationActivity :MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragment = GetRBBAccountValidationFragment()

    override fun getLayoutId(): Int {
        return R.layout.get_btw_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }
    override fun getViewModel(): MobiquityBaseViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start adds the fragment. After recreation the fragment manager restores it,
        // and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment,
                    R.id.framelayout_btw_account_fragmentContainer)
        } else {
            // Points the field at the restored instance so getFragment matches what is shown, and
            // keeps the new one if the container holds something else.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_btw_account_fragmentContainer) as? GetRBBAccountValidationFragment ?: fragment
        }
    }

}
