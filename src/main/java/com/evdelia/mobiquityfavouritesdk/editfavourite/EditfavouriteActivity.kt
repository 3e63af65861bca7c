package com.evdelia.mobiquityfavouritesdk.editfavourite

import android.os.Bundle


import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityfavouritesdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class EditfavouriteActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * Created with the activity, so getFragment returns the same instance that onCreate places in
     * the container on a fresh start; after recreation onCreate points it at the restored one.
     */
    private var fragment = EditfavouriteFragment()
    override fun getLayoutId(): Int
        = R.layout.editfavourite_activity

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment goes into editfavourite_fragmentContainer, which the editfavourite_activity
        // layout must contain.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.editfavourite_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.editfavourite_fragmentContainer)
                as? EditfavouriteFragment)?.let { fragment = it }
        }
    }

    /**
     * Null here because the fragment builds its own view model.
     */
    override fun getViewModel(): MobiquityBaseViewModel?
        = null
}
