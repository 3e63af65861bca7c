package com.evdelia.mobiquityselfregistrationcore.setpin

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityselfregistrationcore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class SetpinActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Kept as a field so getFragment returns the same instance that onCreate adds to the
     * container.
     */
    private val fragment: SetpinFragment = SetpinFragment()

    override fun getLayoutId(): Int {
        return R.layout.setpin_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate, which prepares the activity's fragment manager.
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager, fragment as Fragment,
            R.id.framelayout_setpin_fragmentContainer
        )
    }

}
