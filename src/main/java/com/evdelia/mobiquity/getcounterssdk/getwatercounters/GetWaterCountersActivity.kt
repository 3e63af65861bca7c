/*
 * Hosts the water counters fragment in a fixed container and supplies no view model of its own. On
 * create it keeps a fragment already found in the container, such as one restored after
 * recreation, and otherwise adds its own new instance, so getFragment returns whichever instance
 * sits in the container.
 */
package com.evdelia.mobiquity.getcounterssdk.getwatercounters

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.getcounterssdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

internal class GetWaterCountersActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.get_water_counters_activity
    }

    /**
     * One fragment instance per activity; getFragment returns the same instance that onCreate adds
     * to, or finds in, the container.
     */
    private var fragment: GetWaterCountersFragment = GetWaterCountersFragment()
    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val restored = supportFragmentManager.findFragmentById(R.id.framelayout_get_water_counters_fragmentContainer)
        if (restored is GetWaterCountersFragment) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager,
                    fragment,
                    R.id.framelayout_get_water_counters_fragmentContainer
            )
        }
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
       // The activity has no view model here; the fragment builds its own in its getViewModel.
       return null
    }

}
