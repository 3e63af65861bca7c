/*
 * Hosts the fee-lookup screen: the activity inflates getfees_activity, supplies no view model of
 * its own, and places a GetfeesFragment into the container frame. On first creation it adds the
 * fragment held in its field; on recreation it adopts the fragment the fragment manager restored,
 * so getFragment returns the instance actually on screen.
 */
package com.evdelia.mobiquitygetfees.getfees

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquitygetfees.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class GetfeesActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * Created with the activity, so getFragment and the fragment added in onCreate are the same
     * instance; after recreation onCreate points it at the restored one.
     */
    private var fragment = GetfeesFragment()
    override fun getLayoutId(): Int {
        return R.layout.getfees_activity
    }

    override fun getViewModel(): MobiquityBaseViewModel? = null

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the fragment manager re-adds the earlier fragment itself, so
        // adding again would stack a second one.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager, fragment,
                    R.id.framelayout_getfees_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_getfees_fragmentContainer)
                    as? GetfeesFragment)?.let { fragment = it }
        }
    }
}
