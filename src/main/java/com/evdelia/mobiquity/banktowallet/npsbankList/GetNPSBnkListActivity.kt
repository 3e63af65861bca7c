/*
 * Hosts the NPS bank-list fragment in a container, giving the base activity its layout and
 * fragment while supplying no view model of its own.
 */
package com.evdelia.mobiquity.banktowallet.npsbankList

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetNPSBnkListActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragmentNPS: GetNPSBnkListFragment = GetNPSBnkListFragment()

    override fun getLayoutId(): Int {
        return R.layout.get_btw_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragmentNPS
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragmentNPS,
                R.id.framelayout_btw_account_fragmentContainer
            )
        } else {
            // Points the field at the restored fragment so getFragment returns the attached
            // instance; if the lookup finds nothing of this type, the fresh instance is kept.
            fragmentNPS = supportFragmentManager.findFragmentById(R.id.framelayout_btw_account_fragmentContainer) as? GetNPSBnkListFragment ?: fragmentNPS
        }
    }
}
