/*
 * Hosts UserinformacoreFragment in a single container. On first creation it adds the fragment held
 * in its field. After a recreate it adopts the fragment that the manager restored, so getFragment
 * keeps returning the instance that is actually on screen.
 */
package com.evdelia.verifymobilenumbercore.userinformacore

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.verifymobilenumbercore.R

class UserinformacoreActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * The same instance is returned by getFragment and placed in the container in onCreate; after
     * a recreate it is the restored fragment instead.
     */
    private var fragment = UserinformacoreFragment()

    override fun getLayoutId(): Int {
        return R.layout.userinformacore_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The manager restores fragments on recreation, so adding one again here would stack a
        // second copy in the same container.
        val restored = supportFragmentManager.findFragmentById(R.id.framelayout_userinformacore_fragmentContainer) as? UserinformacoreFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_userinformacore_fragmentContainer)
        }
    }

    /**
     * The activity returns no view model; its fragment supplies its own.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }
}
