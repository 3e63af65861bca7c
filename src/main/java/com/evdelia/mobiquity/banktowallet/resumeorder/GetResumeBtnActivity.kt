/*
 * Hosts a GetResumeBtnFragment in a single container and has no view model of its own, returning
 * null. On a fresh start it adds its fragment. After recreation it adopts the instance the
 * fragment manager restored, so the field points at the fragment actually shown.
 */
package com.evdelia.mobiquity.banktowallet.resumeorder

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetResumeBtnActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragment: GetResumeBtnFragment = GetResumeBtnFragment()

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.get_btw_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_btw_account_fragmentContainer)
        } else {
            // If the container holds no GetResumeBtnFragment, the instance from the field
            // initializer is kept instead.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_btw_account_fragmentContainer) as? GetResumeBtnFragment ?: fragment
        }
    }
}
