/*
 * Hosts one UserinformacoreFragment in the activity's fragment container and exposes it through
 * getFragment; the activity has no view model of its own.
 */
package com.evdelia.consumeruserinformacore.userinformacore

import android.os.Bundle
import com.evdelia.consumeruserinformacore.R
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class UserinformacoreActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(){

    override fun getViewModel(): BaseViewModel? = null
    /**
     * After re-creation, onCreate swaps this for the instance the fragment manager restored, so
     * getFragment returns the attached fragment.
     */
    private var fragment: UserinformacoreFragment = UserinformacoreFragment()
    override fun getLayoutId(): Int {
        return R.layout.userinformacore_activity
    }

    override fun getFragment(): BaseFragment<*> = fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adding the fragment only on a fresh start avoids stacking a second copy over the
        // restored one.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_userinformacore_fragmentContainer)
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_userinformacore_fragmentContainer) as? UserinformacoreFragment)?.let { fragment = it }
        }
    }
}
