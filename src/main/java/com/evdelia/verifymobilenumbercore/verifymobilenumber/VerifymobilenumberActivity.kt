package com.evdelia.verifymobilenumbercore.verifymobilenumber

import android.os.Bundle
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.verifymobilenumbercore.R

open class VerifymobilenumberActivity: MobiquityBaseActivity<MobiquityBaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.verifymobilenumber_activity
    }

    /**
     * Created once per activity instance; getFragment returns this same one that onCreate adds.
     */
    private var fragment: VerifymobilenumberFragment = VerifymobilenumberFragment()

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment, R.id.verifymobilenumber_fragmentContainer
        )
    }

    /**
     * Returns null because the fragment supplies its own view model.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }
}
