/*
 * Hosts the delete-favourite screen: the layout provides a container, and the activity places a
 * DeletefavouriteFragment in it, which performs the deletion and shows its result.
 */
package com.evdelia.mobiquityfavouritesdk.deletefavourite

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityfavouritesdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

internal open class DeletefavouriteActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Replaced by the fragment manager's restored instance on recreation, so getFragment returns
     * the fragment actually on screen.
     */
    private var fragment = DeletefavouriteFragment()
    override fun getLayoutId(): Int = R.layout.deletefavourite_activity
    override fun getFragment(): BaseFragment<*> = fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on a fresh start; after recreation the fragment manager has
        // already restored it into the container, and adding it again would stack a second copy.
        if (savedInstanceState == null) ActivityUtils.addFragmentToActivity(
            supportFragmentManager,
            fragment,
            R.id.framelayout_deletefavourite_fragmentContainer)
        else (supportFragmentManager.findFragmentById(R.id.framelayout_deletefavourite_fragmentContainer)
            as? DeletefavouriteFragment)?.let { fragment = it }
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }
}
