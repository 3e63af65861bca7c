package com.evdelia.otprmacore.generateotprma

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.otprmacore.R

/**
 * @class GenerateotprmaActivity
 * Description: Activity that is just a container to hold the GenerateotprmaFragment
 */
open class GenerateotprmaActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {


    /**
     * This activity has no view model of its own; the fragment supplies it.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null

    }

    /**
     * Gets fragment.
     *
     * @return BaseFragment
     */
    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    /**
     * Get the Layout resource for this activity
     *
     * @return layout R.layout.generateotprma_activity
     */
    override fun getLayoutId(): Int = R.layout.generateotprma_activity

    /**
     * Built when the activity is constructed; getFragment returns this same instance.
     */
    private val fragment = GenerateotprmaFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The container id belongs to generateotprma_activity, the layout named by getLayoutId.
        ActivityUtils.addFragmentToActivity(
            this.supportFragmentManager, fragment,
            R.id.framelayout_generateotprma_fragmentContainer
        )


    }

}
