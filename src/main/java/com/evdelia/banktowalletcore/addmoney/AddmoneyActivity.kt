/*
 * Hosts the add-money screen: it styles the status bar and toolbar, then places an
 * AddmoneyFragment into the container. On creation it reuses a fragment the fragment manager
 * already restored, so a recreated activity does not stack a second copy. It has no view model of
 * its own and leaves the screen's logic to the fragment it hosts.
 */
package com.evdelia.banktowalletcore.addmoney

import android.os.Bundle
import android.view.View
import com.evdelia.banktowalletcore.R
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

open class AddmoneyActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Starts as a fresh fragment but is replaced in onCreate when a restored instance exists, so
     * getFragment returns the fragment actually shown.
     */
    private var addmoneyFragment: AddmoneyFragment = AddmoneyFragment()

    override fun getLayoutId(): Int = R.layout.addmoney_activity

    override fun getFragment(): MobiquityBaseFragment<*> = addmoneyFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A white status bar needs the light-status-bar flag below so its icons are drawn dark and
        // stay visible.
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val window = window
        val decorView = window.decorView
        // Assigning the flag outright clears any other system UI visibility flags set earlier.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setAddmoneyToolbar()
        // After a configuration change or process restore, the fragment manager has already
        // re-added the fragment. Adding the new one as well would show two.
        val restoredFragment = supportFragmentManager
                .findFragmentById(R.id.addmoney_fragmentContainer) as? AddmoneyFragment
        if (restoredFragment != null) {
            addmoneyFragment = restoredFragment
        } else {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager, addmoneyFragment,
                    R.id.addmoney_fragmentContainer
            )
        }
    }

    /**
     * Each call looks up the same toolbar again by id, then applies colour, title, text size,
     * centred alignment and a direction-aware back arrow.
     */
    fun setAddmoneyToolbar() {

        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar)
                .setToobarColor(resources.getColor(R.color.white))
        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar)
                .setTitleText(resources.getString(R.string.addmoney_page_tile))
        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar)
                .setTitleTextColor(resources.getColor(R.color.selectbank_toolbar_color))
        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar)
                .setTextSize(Utils.getDimensionSize(R.dimen.addmoney_toolbar_size).toFloat())
        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar)
                .setToolbarIcon(Utils.getRTLDrawable(resources.getDrawable(R.drawable.addbank_toolbar_backarrow)))
        // Tapping the toolbar icon acts like the system back button.
        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar).getToolbarImageView()
                .setOnClickListener { onBackPressed() }
    }

    /**
     * Returning null means the base activity gets no view model from this screen.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }
}
