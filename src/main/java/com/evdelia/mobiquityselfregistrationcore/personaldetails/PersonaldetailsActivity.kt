/*
 * Hosts one PersonaldetailsFragment inside a MobiquityBaseActivity, supplying the layout, a null
 * view model and the fragment through the base class overrides. onCreate keeps whichever fragment
 * ends up in the container, so getFragment refers to the one on screen after creation.
 */
package com.evdelia.mobiquityselfregistrationcore.personaldetails

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityselfregistrationcore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class PersonaldetailsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Reassigned in onCreate when the fragment manager has restored a fragment; before that,
     * getFragment returns this fresh instance.
     */
    private var fragment = PersonaldetailsFragment()

    override fun getLayoutId(): Int {
        return R.layout.personaldetails_activity
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and places the fragment into the container declared in
        // personaldetails_activity, or reuses the one already restored there.
        val restored = supportFragmentManager.findFragmentById(
            R.id.framelayout_personaldetails_fragmentContainer
        ) as? PersonaldetailsFragment
        // Reusing the restored fragment keeps the container from holding two
        // PersonaldetailsFragments after the activity is recreated.
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_personaldetails_fragmentContainer
            )
        }
    }

}
