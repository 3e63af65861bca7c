/*
 * Hosts the amount-entry fragment in an activity, styles the status bar and toolbar, and registers
 * itself with PaymerchantRouter as the input-amount finish callback, so a call to
 * finishInputAmountActivity ends the activity. onCreate registers the callback, adds the fragment
 * to its container and then sets up the toolbar. The toolbar's back icon goes through
 * onBackPressed, which also clears the amount stored in the router. No view model is given to the
 * base class.
 */
package com.evdelia.paymerchantfmacore.paymerchantinputamount

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.paymerchantfmacore.PaymerchantRouter
import com.evdelia.paymerchantfmacore.R
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar
import kotlinx.android.synthetic.main.paymerchantinputamount_activity.*

open class PaymerchantinputamountActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(), PaymerchantinputamountFinishActivityCallBack {
    // Created with the activity; the same instance is returned by getFragment and added in
    // onCreate.
    private val fragment = PaymerchantinputamountFragment()

    override fun finishInputAmountActivity() {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.paymerchantinputamount_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers after super.onCreate, so the router holds this activity only once it has been
        // created.
        PaymerchantRouter.setInputamountFinishCallBack(this)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decorView = window.decorView
        // The light status bar flag draws dark status-bar icons, which stay readable on the white
        // color set just above; the assignment replaces any flags already set.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_inputamount_fragmentContainer)
        setupToolbar()
    }
    private fun setupToolbar() {

        findViewById<CustomToolBar>(R.id.inputamountNavigationbar).setTitleText(
            resources.getString(
                R.string.paymerchant_title_text
            )
        )
        inputamountNavigationbar.setTextSize(Utils.getDimensionSize(R.dimen.paymerchant_title_size).toFloat())
        inputamountNavigationbar.setTitleTextColor(resources.getColor(R.color.inputamount_screen_titlecolor))
        inputamountNavigationbar.isTextAlignmentCenter(true)
        inputamountNavigationbar.setToolbarIcon(CoreSDK.getInstance().context.resources.getDrawable(R.drawable.inputamount_back_arrow))
        inputamountNavigationbar.setToobarColor(resources.getColor(R.color.inputamount_toolbar_background))


        inputamountNavigationbar.toolbarImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Uses the same path as the system back button, so the stored amount is cleared
                // either way.
                onBackPressed()
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the activity is already going back when the router's amount is
        // reset to an empty string.
        PaymerchantRouter.setAmount("")
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        // Returns null because this activity uses no view model of its own.
        return null
    }
}
