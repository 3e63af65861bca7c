/*
 * Shows a details screen that hosts one fragment, with a white status bar and dark status-bar
 * icons. The base class gets its layout and fragment from the overrides below, and no view model
 * is supplied. The fragment is added to the layout's container in onCreate, and shared FormBuilder
 * state is cleared when the screen is destroyed.
 */
package com.evdelia.rechargeselfcore.rechargeselfdetails

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.formbuildercore.FormBuilder
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.rechargeselfcore.R

internal open class RechargeselfdetailsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * The same instance is returned by getFragment and added in onCreate, so both refer to one
     * fragment.
     */
    private var fragment = RechargeselfdetailsFragment()

    override fun getLayoutId(): Int = R.layout.rechargeselfdetails_activity

    override fun getFragment(): BaseFragment<*> = fragment

    override fun getViewModel(): MobiquityBaseViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decor = window.decorView
        // Plain assignment replaces any other system UI flags with only the light-status-bar flag,
        // which draws dark icons that stay visible on the white bar.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager,
            fragment,
            R.id.rechargeselfdetails_fragmentContainer
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after the base teardown, so FormBuilder is reset each time this screen closes.
        FormBuilder.clearFormBuilder()
    }
}
