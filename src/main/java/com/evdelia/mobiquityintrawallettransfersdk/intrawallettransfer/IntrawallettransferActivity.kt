/*
 * Hosts the intrawallet transfer screen. It supplies its own layout and, when created, places one
 * IntrawallettransferFragment into the container frame. The screen's logic runs through the
 * fragment's view model.
 */
package com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityintrawallettransfersdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class IntrawallettransferActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * One instance is created with the activity. getFragment returns it and onCreate adds it, so
     * both refer to the same object.
     */
    private var fragment = IntrawallettransferFragment()

    override fun getLayoutId(): Int {
        return R.layout.intrawallet_transfer_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    /**
     * The activity has no view model of its own. Transfer and fee calls go through the fragment's
     * view model.
     */
    override fun getViewModel(): BaseViewModel?{
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so base-class setup is done before the fragment is attached
        // to the container id.
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment,
                R.id.framelayout_intrawallet_transfer_fragmentContainer)
    }
}
