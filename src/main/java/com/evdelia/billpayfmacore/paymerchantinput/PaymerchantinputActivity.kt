/*
 * Hosts the merchant-payment input fragment in a single container and sets up the status bar and
 * toolbar around it. onCreate registers the activity with BillPayRouter, so the router can later
 * call finishTransferstockinputActivity to close it. It then either reuses a fragment already
 * restored into the container or adds the one held in the fragment field. The toolbar's back icon
 * and the system back button both run onBackPressed, which also resets the router's mobile-number
 * flag.
 */
package com.evdelia.billpayfmacore.paymerchantinput

import android.os.Bundle
import android.view.View
import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.billpayfmacore.R
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

/**
 * This activity holds the PaymerchantinputFragment for the proceeding of the fragment transaction.
 */
class PaymerchantinputActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(), PaymerchantinputFinishActivityCallBack {
    /**
     * Replaced by the restored instance in onCreate, so getFragment returns the fragment that is
     * actually attached to the container.
     */
    private var fragment = PaymerchantinputFragment()
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> = fragment

    override fun getLayoutId() = R.layout.paymerchantinput_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BillPayRouter.setTransferstockinputFinishActivity(this)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decor = window.decorView
        // Assigning this flag replaces any earlier visibility flags; the light-status-bar flag
        // draws dark status icons so they stay visible on the white bar set just above.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // After recreation the fragment manager has already put the fragment back, so adding the
        // new one again would place a second fragment in the same container.
        val restored = supportFragmentManager.findFragmentById(
                R.id.framelayout_paymerchantinput_fragmentContainer) as? PaymerchantinputFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager, fragment,
                    R.id.framelayout_paymerchantinput_fragmentContainer)
        }
        showToolBar()
    }


    private fun showToolBar() {
        findViewById<CustomToolBar>(R.id.paymerchantInputNavigationbar).setTitleText(resources.getString(R.string.billpay_title_text))
        findViewById<CustomToolBar>(R.id.paymerchantInputNavigationbar).setTextSize(Utils.getDimensionSize(R.dimen.billpay_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.paymerchantInputNavigationbar).setTitleTextColor(resources.getColor(R.color.billpay_screen_titlecolor))
        findViewById<CustomToolBar>(R.id.paymerchantInputNavigationbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.paymerchantInputNavigationbar).setToolbarIcon(resources.getDrawable(R.drawable.paymerchant_back_icon))
        findViewById<CustomToolBar>(R.id.paymerchantInputNavigationbar).setToobarColor(resources.getColor(R.color.billpay_toolbar_background))
        // The back icon goes through onBackPressed, so it also clears the mobile-number flag.
        findViewById<CustomToolBar>(R.id.paymerchantInputNavigationbar).toolbarImageView.setOnClickListener(View.OnClickListener { onBackPressed() })
    }

    override fun finishTransferstockinputActivity() {
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling, so the flag is cleared on every back press handled
        // here.
        BillPayRouter.isMobileNumberFlow = false
    }
}
