/*
 * Hosts GetInstrumentListFragment in one container and keeps the field pointing at the fragment
 * actually shown. It supplies no view model of its own; the fragment builds one.
 */
package com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.getinstrumentlistsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetInstrumentListActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragment = GetInstrumentListFragment()

    override fun getLayoutId(): Int {
        return R.layout.get_instrument_list_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the fragment is added; after recreation the fragment manager has
        // already restored it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment, R.id.framelayout_get_pending_electricity_bills_fragmentContainer
            )
        } else {
            // Falls back to the new instance if the container holds no GetInstrumentListFragment.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_get_pending_electricity_bills_fragmentContainer) as? GetInstrumentListFragment ?: fragment
        }
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

}
