/*
 * Hosts the ATM cash-out screen: it inflates the cashoutatm_activity layout and puts one
 * CashoutatmFragment in its container. The fragment field always points at the instance that the
 * fragment manager actually shows.
 */
package com.evdelia.withdrawcashrmacore.cashoutatm

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.withdrawcashrmacore.R

class CashoutatmActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Created with the activity, but replaced in onCreate by the restored fragment when the
     * activity is recreated.
     */
    private var fragment : CashoutatmFragment = CashoutatmFragment()

    override fun getLayoutId(): Int {
        return R.layout.cashoutatm_activity
    }

    /**
     * Returns the same instance that onCreate adds to the container, or after a recreate the
     * restored one.
     */
    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added only on first creation, because after a recreate the fragment
        // manager restores it itself and adding it again would stack a second fragment in the same
        // container.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment, R.id.framelayout_cashoutatm_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_cashoutatm_fragmentContainer) as? CashoutatmFragment)?.let { fragment = it }
        }
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

}
