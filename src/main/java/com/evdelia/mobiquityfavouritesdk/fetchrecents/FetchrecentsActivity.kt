/*
 * Hosts the fetch-recents screen by giving the base activity its layout and fragment. On creation
 * it either reuses a fragment that the fragment manager already holds in the container or adds a
 * new one. It returns no view model of its own, so view-model work is left to the fragment.
 */
package com.evdelia.mobiquityfavouritesdk.fetchrecents

import android.os.Bundle

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityfavouritesdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class FetchrecentsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Starts as a fresh instance, but onCreate replaces it with any restored fragment, so after
     * onCreate getFragment returns the one actually in the container.
     */
    private var fragment = FetchrecentsFragment()

    override fun getLayoutId(): Int {
        return R.layout.fetchrecents_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After the activity is recreated, the fragment manager restores the previous fragment.
        // Reusing it avoids adding a second fragment to the same container.
        val restored = supportFragmentManager
            .findFragmentById(R.id.framelayout_fetchrecents_fragmentContainer) as? FetchrecentsFragment
        if (restored != null) {
            fragment = restored
        } else {
            // Add Fragment To Activity
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_fetchrecents_fragmentContainer
            )
        }

    }
}
