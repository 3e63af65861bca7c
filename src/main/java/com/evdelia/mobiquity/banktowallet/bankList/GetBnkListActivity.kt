/*
 * Hosts the bank list screen by placing its single fragment into the container view. On a first
 * create it adds a new fragment. After a re-create it takes back the instance the fragment manager
 * restored there, so getFragment returns the fragment that is really on screen.
 */
package com.evdelia.mobiquity.banktowallet.bankList

import android.os.Bundle

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * Class <code>GetBnkListActivity</code>
 * Class is the container class for the Get Bank To Wallet API call
 */
class GetBnkListActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Declare [GetBnkListFragment] object in class
     */
    private var fragment = GetBnkListFragment()

    override fun getLayoutId(): Int {
        return R.layout.get_btw_activity
    }

    /**
     * Returns no activity-level view model; the fragment builds its own.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null state means a first create, so the fragment is added just once here.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager, fragment,
                    R.id.framelayout_btw_account_fragmentContainer
            )
        } else {
            // After a re-create the manager has already restored the fragment, and adding it again
            // would stack a second copy. The safe cast keeps the new instance if the container
            // holds nothing or another type.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_btw_account_fragmentContainer) as? GetBnkListFragment ?: fragment
        }
    }
}
