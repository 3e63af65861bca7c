/*
 * Hosts BankAssociationFragment in a container view and leaves the base activity without a view
 * model, since the fragment creates its own.
 */
package com.evdelia.mobiquity.bankassociationsdk.bankassociation

import android.os.Bundle

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.bankassociationsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class BankAssociationActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    private var fragment = BankAssociationFragment()

    override fun getLayoutId(): Int {
        return  R.layout.get_instrument_list_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
       return fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return  null
    }

    /**
     * The fragment is added only on first creation. After recreation the FragmentManager restores
     * the old fragment itself, so the field is pointed at that restored instance. If none is
     * found, the field keeps its new instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_get_pending_electricity_bills_fragmentContainer
            )
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_get_pending_electricity_bills_fragmentContainer) as? BankAssociationFragment ?: fragment
        }
    }

}
