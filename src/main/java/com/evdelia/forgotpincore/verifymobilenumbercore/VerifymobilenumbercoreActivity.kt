/*
 * Hosts the forgot-PIN mobile number verification screen. It places a
 * VerifymobilenumbercoreFragment in its container on first creation and reuses the restored
 * fragment after recreation. It returns no view model and sets a white status bar with dark icons.
 */
package com.evdelia.forgotpincore.verifymobilenumbercore

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.forgotpincore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class VerifymobilenumbercoreActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * Swapped for the instance the fragment manager restores, so getFragment stays consistent with
     * the visible fragment.
     */
    private var fragment = VerifymobilenumbercoreFragment()
    @LayoutRes
    override fun getLayoutId(): Int = R.layout.verifymobilenumbercore_activity
    override fun getFragment(): MobiquityBaseFragment<*> = fragment
    override fun getViewModel(): MobiquityBaseViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decor = window.decorView
        // Assigning the flag makes the icons dark against the white bar. It also clears any other
        // visibility flags on the decor view.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // When state was saved, the framework has already re-added the fragment, so it is only
        // looked up here instead of being added a second time.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager,
                    fragment,
                    R.id.verifymobilenumber_fragmentContainer)
        } else {
            (supportFragmentManager.findFragmentById(R.id.verifymobilenumber_fragmentContainer) as? VerifymobilenumbercoreFragment)?.let { fragment = it }
        }
    }

}
