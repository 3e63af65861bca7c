/*
 * Shows PendingtransactionFragment inside the pendingtransaction_activity layout and hands it to
 * the base activity through getFragment. On creation it reuses a fragment that the fragment
 * manager already holds in the container, and it adds a new one only when none is there.
 */
package com.evdelia.mobiquityc2coperationsdk.pendingtransaction

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityc2coperationsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity

open class PendingtransactionActivity : MobiquityBaseActivity<BaseViewModel>() {


    override fun getLayoutId(): Int {
        return R.layout.pendingtransaction_activity
    }

    /**
     * Created together with the activity, then swapped in onCreate for any restored instance, so
     * getFragment returns the fragment that is actually attached.
     */
    private var fragment = PendingtransactionFragment()

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // After the activity is recreated, the fragment manager brings back the old fragment, and
        // adding another here would place a second copy in the container.
        val restored = supportFragmentManager.findFragmentById(
                R.id.framelayout_pendingtransaction_fragmentContainer) as? PendingtransactionFragment
        if (restored != null) fragment = restored
        else ActivityUtils.addFragmentToActivity(supportFragmentManager,
                fragment, R.id.framelayout_pendingtransaction_fragmentContainer)
    }

    /**
     * Returns null, so this activity supplies no view model of its own.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }


}
