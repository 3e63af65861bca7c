package com.evdelia.consumerpinmanagementrmacore.setnewpinrma

import android.os.Bundle

import com.evdelia.consumerpinmanagementrmacore.R
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * This Activity Extends from a base class [MobiquityBaseActivity]
 * and hosts the [SetnewpinrmaFragment].
 *
 * Setting the layout to : setnewpinrma_activity.xml
 *
 * @see MobiquityBaseActivity -base activity.
 */
open class SetnewpinrmaActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Created once per activity instance. getFragment() returns this same object, so the base
     * class and onCreate both work on one fragment.
     */
    private var fragment = SetnewpinrmaFragment()

    /**
     * Returns the activity's layout resource id.
     *
     * @see onCreate()
     */
     override fun getLayoutId(): Int {
        return R.layout.setnewpinrma_activity
    }

    /**
     * Returns current Layout's respective fragment, overrides base implementation and returns respective fragment.
     */
    override fun getFragment(): BaseFragment<*> = fragment

    /**
     * Initialises the default screen which is specified at [getFragment()].
     *
     * @param savedInstanceState Bundle
     * @see onCreate()
     * @see getFragment()
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate. The container id must exist in setnewpinrma_activity, the
        // layout returned by getLayoutId.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.setnewpinrma_fragmentContainer)
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.setnewpinrma_fragmentContainer) as? SetnewpinrmaFragment ?: fragment
        }
    }

    /**
     * This method will be called by the Core during runtime which will return  MobiquityBaseViewModel object
     */
    override fun getViewModel() : MobiquityBaseViewModel? = null

}
