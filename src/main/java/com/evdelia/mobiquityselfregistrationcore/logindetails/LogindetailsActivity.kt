/*
 * Hosts one LogindetailsFragment inside a MobiquityBaseActivity. The layout id, a null view model
 * and the fragment reach the base class through its overrides. onCreate then either adopts the
 * fragment the fragment manager restored into the container or adds the new instance there.
 */
package com.evdelia.mobiquityselfregistrationcore.logindetails

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityselfregistrationcore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class LogindetailsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Declared as var so that onCreate can swap in a restored fragment; until then getFragment
     * returns the instance created here.
     */
    private var fragment = LogindetailsFragment()

    override fun getLayoutId(): Int {
        return R.layout.logindetails_activity
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and reuses a restored fragment, or places the fragment into
        // the container declared in logindetails_activity.
        val restored = supportFragmentManager
            .findFragmentById(R.id.framelayout_logindetails_fragmentContainer) as? LogindetailsFragment
        // Taking over the restored fragment keeps a second copy from being added on top of it when
        // the activity is recreated, for example after a configuration change.
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_logindetails_fragmentContainer
            )
        }
    }

}
