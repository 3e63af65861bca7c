/*
 * Shows the OTP verification screen: it sets a white status bar with dark icons, styles the
 * toolbar from resources and router state, and places one VerifyotpfmaFragment in the container.
 * On first creation it adds the fragment held in the field. After recreation it swaps the field
 * for the fragment that the fragment manager restored, so getFragment returns the one on screen.
 * System back and the toolbar icon both end in onBackPressed, which clears the router's title,
 * heading and user identifier after the default back handling.
 */
package com.evdelia.otpfmacore.verifyotpfma

import android.os.Bundle
import android.view.View


import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.otpfmacore.OtpfmacoreRouter
import com.evdelia.otpfmacore.R
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

open class VerifyotpfmaActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    override fun getLayoutId() = R.layout.verifyotpfma_activity
    /**
     * One instance per activity; getFragment returns it and onCreate adds this same object to the
     * container, or takes the restored one after recreation.
     */
    private var fragment = VerifyotpfmaFragment()



    override fun getFragment(): BaseFragment<*> =
            fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ColorUtils.setStatusBarColor(this@VerifyotpfmaActivity, resources.getColor(R.color.white))

        // Dark status bar icons on the white status bar
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setupToolbar()
        // A null bundle means a fresh start. Adding the fragment again after recreation would
        // stack a second copy over the restored one.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_otp_fragmentContainer)
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_otp_fragmentContainer) as? VerifyotpfmaFragment)?.let { fragment = it }
        }

        }

        private fun setupToolbar() {
        // A title is applied only when the router holds a non-empty value; otherwise the toolbar
        // keeps the title from its layout.
        if (OtpfmacoreRouter.otpTitleStringId.isNotEmpty()) {
            val otpTitleStringId = OtpfmacoreRouter.otpTitleStringId
            findViewById<CustomToolBar>(R.id.otp_toolbar).setTitleText(otpTitleStringId)

        }
        findViewById<CustomToolBar>(R.id.otp_toolbar).elevation = 0F
        findViewById<CustomToolBar>(R.id.otp_toolbar).setTextSize(Utils.getDimensionSize(R.dimen.otpfma_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.otp_toolbar).setTitleTextColor(resources.getColor(R.color.otpfma_screen_titlecolor))
        findViewById<CustomToolBar>(R.id.otp_toolbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.otp_toolbar).setToolbarIcon(resources.getDrawable(R.drawable.otpfma_back_arrow))
        findViewById<CustomToolBar>(R.id.otp_toolbar).setToobarColor(resources.getColor(R.color.otpfma_toolbar_background))
        // The icon goes through onBackPressed rather than finish, so the router reset below also
        // runs for it.
        findViewById<CustomToolBar>(R.id.otp_toolbar).toolbarImageView.setOnClickListener {
            onBackPressed()

        }
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    /**
     * The default back handling runs first, then the shared router fields are emptied so the next
     * launch does not reuse a stale title, heading or identifier.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        OtpfmacoreRouter.userIdentifier = ""
        OtpfmacoreRouter.headingString = ""
        OtpfmacoreRouter.otpTitleStringId = ""

    }

}
