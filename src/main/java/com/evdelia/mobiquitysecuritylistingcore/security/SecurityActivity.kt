/*
 * Hosts the security listing screen: it gives the status bar a white background with
 * light-status-bar icons, places a SecurityFragment in the container and sets up the custom
 * toolbar. On a fresh start it adds its own fragment instance. On recreation it takes the fragment
 * the fragment manager restored, so getFragment returns the one actually shown. It supplies no
 * view model of its own.
 */
package com.evdelia.mobiquitysecuritylistingcore.security

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquitysecuritylistingcore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

class SecurityActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Single instance: the same fragment is returned by getFragment and added to the container in
     * onCreate, or replaced there by the fragment restored into the container.
     */
    private var fragment: SecurityFragment = SecurityFragment()

    override fun getLayoutId() = R.layout.security_activity

    /**
     * Before onCreate this is the fresh instance; after a restore it is the fragment found in the
     * container.
     */
    override fun getFragment(): MobiquityBaseFragment<*> = fragment

    /**
     * Returns null because the screen's logic and state live in SecurityFragment's own view model.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))

        val window = window
        val decorView = window.decorView
        // Assigning the flag replaces any other system UI visibility flags, leaving only the light
        // status bar style for the white bar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // A saved state exists only when the activity is recreated. The cast with as? yields null
        // if the container holds no SecurityFragment, and then a fresh one is added.
        val restored = savedInstanceState?.let {
            supportFragmentManager.findFragmentById(R.id.framelayout_security_fragmentContainer) as? SecurityFragment
        }
        if (restored != null) {
            fragment = restored
        } else {
            // Adding only when nothing was restored keeps a second fragment from being stacked in
            // the same container.
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_security_fragmentContainer)
        }

        setupToolbar()
    }

    private fun setupToolbar() {
        // Each line looks the toolbar up again by id; the calls only style it: title, size,
        // colour, centring, icon and background.
        findViewById<CustomToolBar>(R.id.securityNavigationbar).setTitleText(resources.getString(R.string.security_title_text))
        findViewById<CustomToolBar>(R.id.securityNavigationbar).setTextSize(Utils.getDimensionSize(R.dimen.security_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.securityNavigationbar).setTitleTextColor(resources.getColor(R.color.security_screen_titlecolor))
        findViewById<CustomToolBar>(R.id.securityNavigationbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.securityNavigationbar).setToolbarIcon(resources.getDrawable(R.drawable.security_back_arrow))
        findViewById<CustomToolBar>(R.id.securityNavigationbar).setToobarColor(resources.getColor(R.color.security_toolbar_background))
        // The toolbar's back arrow acts like the system back button.
        findViewById<CustomToolBar>(R.id.securityNavigationbar).toolbarImageView.setOnClickListener { onBackPressed() }

    }

}
