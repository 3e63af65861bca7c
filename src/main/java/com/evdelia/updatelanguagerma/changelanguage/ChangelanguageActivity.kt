/*
 * Hosts the change-language screen by inflating its layout and giving the base activity a
 * ChangelanguageFragment. The activity has no view model of its own.
 */
package com.evdelia.updatelanguagerma.changelanguage

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.updatelanguagerma.R

open class ChangelanguageActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * There is one fragment instance per activity, returned by getFragment and added in onCreate;
     * after a recreate it is the restored fragment instead.
     */
    private var fragment = ChangelanguageFragment()

    override fun getLayoutId(): Int = R.layout.changelanguage_activity

    override fun getFragment(): BaseFragment<*> = fragment

    /**
     * Returns null because the fragment owns the view model.
     */
    override fun getViewModel(): MobiquityBaseViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the new fragment is added. After a recreate, the fragment manager has
        // already restored the old fragment, so the field points to it and no second copy is
        // added.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_changelanguage_fragmentContainer)
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_changelanguage_fragmentContainer) as? ChangelanguageFragment)?.let { fragment = it }
        }
    }
}
