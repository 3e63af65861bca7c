/*
 * Hosts a single PendingtxnoperationsFragment in the pendingtxnoperations container and gives the
 * base activity its layout. It supplies no activity-level view model.
 */
package com.evdelia.pendingtxnoperations.pendingtxnoperations

import android.os.Bundle

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.pendingtxnoperations.R

open class PendingtxnoperationsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * One fragment instance per activity instance, also returned by getFragment. After a recreate
     * it is replaced by the fragment restored in the container.
     */
    private var fragment: PendingtxnoperationsFragment = PendingtxnoperationsFragment()

    override fun getLayoutId() = R.layout.pendingtxnoperations_activity

    override fun getViewModel(): MobiquityBaseViewModel? = null

    override fun getFragment(): MobiquityBaseFragment<*> = fragment

    /**
     * super.onCreate runs first, so the fragment manager has restored any saved fragments before
     * the branch below checks for them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the fragment is added; after a recreate the container already holds
        // the restored fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                this.supportFragmentManager,
                fragment,
                R.id.framelayout_pendingtxnoperations_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_pendingtxnoperations_fragmentContainer)
                as? PendingtxnoperationsFragment)?.let { fragment = it }
        }
    }
}
