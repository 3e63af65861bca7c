/*
 * Hosts the remove-bank screen by giving its base activity the layout and the fragment. On first
 * creation it adds that fragment to its container. After recreation it adopts the fragment
 * instance that the fragment manager restored.
 */
package com.evdelia.managebankaccountrma.removebank

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.managebankaccountrma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * @description Activity that hosts the [RemovebankFragment].
 */
open class RemovebankActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragment: RemovebankFragment =
            RemovebankFragment()

    override fun getLayoutId(): Int {
        return R.layout.removebank_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    /**
     * No activity-level view model is supplied; the hosted fragment returns its own.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager, fragment,
                    R.id.removebank_fragmentContainer
            )
        } else {
            // On recreation the fragment manager has already restored the fragment, so adding it
            // again would stack a second copy. The field is pointed at the restored one instead,
            // and keeps the new instance if the container holds nothing or another type.
            fragment = supportFragmentManager.findFragmentById(R.id.removebank_fragmentContainer) as? RemovebankFragment ?: fragment
        }
    }
}
