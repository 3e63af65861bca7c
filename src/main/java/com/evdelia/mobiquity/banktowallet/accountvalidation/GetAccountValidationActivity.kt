/*
 * Hosts the account validation screen in a layout with one fragment container and supplies no view
 * model of its own. The fragment returned by getFragment stays the one on screen because the field
 * is repointed after recreation.
 */
package com.evdelia.mobiquity.banktowallet.accountvalidation

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetAccountValidationActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    private var fragment: GetAccountValidationFragment = GetAccountValidationFragment()
    override fun getLayoutId(): Int {
        return R.layout.get_btw_activity
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the field's new fragment is added; after recreation the manager has
        // already restored one, so the field adopts that instance instead of adding a second copy.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_btw_account_fragmentContainer)
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_btw_account_fragmentContainer) as? GetAccountValidationFragment)?.let { fragment = it }
        }
    }
}
