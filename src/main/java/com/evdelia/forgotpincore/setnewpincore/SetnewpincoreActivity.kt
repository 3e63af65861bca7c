package com.evdelia.forgotpincore.setnewpincore

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.forgotpincore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * Provides a fragment container for SetnewpincoreFragment.
 */
class SetnewpincoreActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * One instance is created with the activity; getFragment returns this same instance, and it is
     * the one added to the container when the activity starts without saved state.
     */
    private var fragment = SetnewpincoreFragment()

    /**
     * Returns the layout resource id.
     */
    override fun getLayoutId(): Int = R.layout.setnewpincore_activity

    /**
     * Returns fragment reference.
     */
    override fun getFragment(): MobiquityBaseFragment<*> = fragment

    /**
     * Automatically called when activity is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decorView = window.decorView
        // Dark status bar icons keep them visible on the white bar set above; assigning this
        // replaces any other system UI flags.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager,
                    fragment,
                    R.id.setnewpin_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.setnewpin_fragmentContainer) as? SetnewpincoreFragment)?.let { fragment = it }
        }
    }
    /*
    * Overriding ViewModel getter that is supplied by BaseActivity.
    * Use : Supply ViewModel if needed
    */
    override fun getViewModel(): MobiquityBaseViewModel? = null
}
