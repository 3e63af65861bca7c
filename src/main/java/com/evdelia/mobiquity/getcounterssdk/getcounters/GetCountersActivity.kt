/*
 * Hosts GetCountersFragment inside the get_counters_activity layout. The base activity reads the
 * fragment through getFragment, and onCreate attaches that same instance to the container frame.
 * The activity has no view model of its own.
 */
package com.evdelia.mobiquity.getcounterssdk.getcounters

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.getcounterssdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * The main activity which is display a fragment
 *
 * @extend common activity provided by money plofrm sdk
 */

class GetCountersActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * Created with the activity, so getFragment and onCreate hand out one shared instance.
     */
    private var fragment = GetCountersFragment()


    override fun getLayoutId(): Int {
        return R.layout.get_counters_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_get_counters_fragmentContainer)
    }

    /**
     * Returns null because the fragment builds and holds the view model.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null

    }


}
