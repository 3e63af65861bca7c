/*
 * Hosts the fetch-security-question screen: it inflates the activity layout and places a
 * FetchsecurityquestionFragment in its container, with no view model of its own. The fragment
 * field starts as a fresh instance and is replaced by the restored one when the activity is
 * recreated.
 */
package com.evdelia.verifysecurityquestioncore.fetchsecurityquestion

import android.os.Bundle

import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.verifysecurityquestioncore.R

class FetchsecurityquestionActivity :
    MobiquityBaseActivity<MobiquityBaseViewModel>() {
    private var fragment: FetchsecurityquestionFragment

    init {
        fragment = FetchsecurityquestionFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fetchsecurityquestion_activity
    }

    override fun getViewModel(): BaseViewModel? = null

    override fun getFragment(): MobiquityBaseFragment<*> = fragment

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the FragmentManager has already reattached the earlier fragment to the
        // container, so that one is reused and the instance from init is dropped; adding every
        // time would stack a second fragment.
        val restored = supportFragmentManager
            .findFragmentById(R.id.fetchsecurityquestion_fragmentContainer) as? FetchsecurityquestionFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.fetchsecurityquestion_fragmentContainer
            )
        }
    }

}
