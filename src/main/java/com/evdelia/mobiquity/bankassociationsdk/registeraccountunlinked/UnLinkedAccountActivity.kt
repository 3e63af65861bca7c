/*
 * Hosts one UnLinkedAccountFragment in a container view and has no view model of its own. On a
 * first launch onCreate adds the fragment held in the field. After recreation it takes the
 * fragment the fragment manager put back into the container, so getFragment returns the instance
 * that is on screen.
 */
package com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.bankassociationsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class UnLinkedAccountActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * The same instance is returned by getFragment and placed in the container in onCreate, or taken from the container after recreation.
     */
    private var fragment = UnLinkedAccountFragment()

    override fun getLayoutId(): Int {
        return R.layout.get_instrument_list_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a launch with no saved bundle adds the fragment; on recreation the fragment manager
        // has already restored its fragments into the container.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager, fragment,
                    R.id.framelayout_get_pending_electricity_bills_fragmentContainer
            )
        } else {
            // If the container holds no UnLinkedAccountFragment, the newly built field value is
            // kept.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_get_pending_electricity_bills_fragmentContainer) as? UnLinkedAccountFragment ?: fragment
        }
    }

    /**
     * Always null; the screen's view model is created and owned by the fragment.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }
}
