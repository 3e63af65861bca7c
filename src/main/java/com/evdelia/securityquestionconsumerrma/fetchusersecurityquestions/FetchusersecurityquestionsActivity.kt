/*
 * Hosts the security-question fetch screen: it inflates its layout, supplies no view model of its
 * own, and puts a single fetch fragment into the container, reusing the fragment that the fragment
 * manager restored after re-creation.
 */
package com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.securityquestionconsumerrma.R

class FetchusersecurityquestionsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    
    private var fragment = FetchusersecurityquestionsFragment()

    override fun getLayoutId(): Int {
        return R.layout.fetchusersecurityquestions_activity
    }

    /**
     * Returns null because the fragment owns the view model that drives this screen.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a configuration change the fragment manager restores the old fragment, so reusing
        // it keeps getFragment pointing at the attached instance and avoids adding a second copy.
        val existing = supportFragmentManager.findFragmentById(R.id.fetchusersecurityquestions_fragmentContainer) as? FetchusersecurityquestionsFragment
        if (existing != null) {
            fragment = existing
        } else {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.fetchusersecurityquestions_fragmentContainer)
        }
    }
}
