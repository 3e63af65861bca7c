/*
 * Hosts the register screen as one GetRegisterAccountFragment inside the base activity, giving a
 * layout and no view model of its own. On a fresh start, onCreate adds the fragment to the
 * container. After the activity is recreated, onCreate reuses the fragment that the
 * FragmentManager restored, so getFragment and the container keep referring to the same object.
 */
package com.evdelia.mobiquity.registerverifyaccount.getregisteraccount

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.registerverifyaccount.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetRegisterAccountActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * There is one fragment per activity instance; getFragment returns the same object that
     * onCreate adds to, or finds restored in, the container.
     */
    private var fragment = GetRegisterAccountFragment()

    override fun getLayoutId(): Int {
        return R.layout.get_register_activity
    }

    /**
     * There is no activity-level view model; the fragment builds its own through
     * GetRegisterAccountModule.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After a configuration change, super.onCreate has already recreated the fragment in this
        // container, and adding the new field instance would stack a second copy.
        val restored = supportFragmentManager.findFragmentById(R.id.framelayout_register_account_fragmentContainer)
        if (restored is GetRegisterAccountFragment) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment,
                    R.id.framelayout_register_account_fragmentContainer)
        }
    }
}
