/*
 * Hosts a PaymentMethodFragment in the container of the verify_pin_activity layout, sets a white
 * status bar with dark icons, and styles the custom toolbar with the payment method title and a
 * back icon. getFragment returns the same fragment instance that onCreate places in the container,
 * and getViewModel supplies none. On first creation the fragment is added to the container. After
 * recreation the restored fragment is looked up instead, so the container never holds two copies.
 */
package com.evdelia.mobiquityaddbankaccount.paymentMethods

import android.os.Bundle
import android.view.View

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityaddbankaccount.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

class PaymentMethodActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Created once per activity instance so that getFragment() and the container add in onCreate
     * refer to the same fragment; after recreation it points at the restored fragment.
     */
    private var fragment = PaymentMethodFragment()

    override fun getLayoutId() = R.layout.verify_pin_activity

    override fun getFragment(): MobiquityBaseFragment<*> = fragment

    override fun getViewModel(): MobiquityBaseViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A white status bar needs the light status bar flag set below, which draws the status
        // icons dark so they stay visible on white.
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // With no saved state the container is empty, so the fragment is added; otherwise the
        // fragment manager has already restored it, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_verifypin_container)
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_verifypin_container) as? PaymentMethodFragment)?.let { fragment = it }
        }
        setupToolbar()
    }

    /**
     * Each call looks the toolbar up again by id, so the layout must contain
     * verifypin_navigationbar or every step fails.
     */
    private fun setupToolbar() {
        findViewById<CustomToolBar>(R.id.verifypin_navigationbar).setTitleText(resources.getString(R.string.payment_method))
        findViewById<CustomToolBar>(R.id.verifypin_navigationbar).setTextSize(Utils.getDimensionSize(R.dimen.addbank_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.verifypin_navigationbar).setTitleTextColor(resources.getColor(R.color.addbank_screen_title_color))
        findViewById<CustomToolBar>(R.id.verifypin_navigationbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.verifypin_navigationbar).setToolbarIcon(resources.getDrawable(R.drawable.addbank_back_icon))
        findViewById<CustomToolBar>(R.id.verifypin_navigationbar).setToobarColor(resources.getColor(R.color.addbank_toolbar_background))
        // Tapping the toolbar icon acts like the system back button.
        findViewById<CustomToolBar>(R.id.verifypin_navigationbar).toolbarImageView.setOnClickListener { view: View? -> onBackPressed() }
    }
}
