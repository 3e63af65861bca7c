/*
 * Hosts the security-question fragment in a container on a white, light-styled status bar. The
 * activity gives its base class a layout, a fragment and no view model. In onCreate it either
 * reuses the fragment the fragment manager restored into the container or adds its own new
 * instance.
 */
package com.evdelia.forgotpincore.verifysecurityquestioncore

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.forgotpincore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class VerifysecurityquestioncoreActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragment : VerifysecurityquestioncoreFragment = VerifysecurityquestioncoreFragment()

    /**
     * Returns null, so the base class gets no view model from this screen.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.verifysecurityquestioncore_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val window = this.window
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // After recreation the fragment manager has already put a fragment back in the container,
        // so reusing it avoids adding a second copy and keeps getFragment returning the instance
        // on screen.
        val restored = supportFragmentManager.findFragmentById(
            R.id.verifysecurityquestion_fragmentContainer) as? VerifysecurityquestioncoreFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.verifysecurityquestion_fragmentContainer)
        }
    }
}
