/*
 * Hosts the landline bill-pay input screen. The activity has no view model of its own: it places a
 * BillPayLandlineInputFragment in its container, styles the status bar and toolbar, and registers
 * itself with BillPayRouter so the flow can close it through onFinishLandlineInputActivity.
 * onCreate registers the callback first, then attaches or reuses the fragment, then builds the
 * toolbar.
 */
package com.evdelia.billpayfmacore.billPayLandlineInput

import android.os.Bundle
import android.view.View
import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.billpayfmacore.R
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

open class BillPayLandlineInputActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() ,
    BillPayLandlineInputFlowCallBack {
    override fun getLayoutId() = R.layout.bill_pay_land_line_input_activity

    /**
     * Returns null to the base class, so this activity supplies no view model.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    /**
     * Starts as a fresh instance, but onCreate swaps it for the fragment the framework restored,
     * so getFragment returns the one actually on screen.
     */
    private var fragment = BillPayLandlineInputFragment()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BillPayRouter.setLandlineInputFinishCallBack(this)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        // Assigning the flag makes status bar icons dark so they stay visible on the white bar set
        // above; it also replaces any other visibility flags.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val restored = supportFragmentManager.findFragmentById(
            R.id.framelayout_bill_pay_land_line_input_fragmentContainer
        ) as? BillPayLandlineInputFragment
        // After recreation the container already holds the restored fragment, and adding the new
        // instance as well would stack a second fragment.
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_bill_pay_land_line_input_fragmentContainer
            )
        }
        setupToolbar()
    }

    private fun setupToolbar() {

        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).setTitleText(resources.getString(R.string.billpayellandline_title_text))
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).setTextSize(Utils.getDimensionSize(R.dimen.billpayelectricity_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).setTitleTextColor(resources.getColor(R.color.billpayelectricity_screen_titlecolor))
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).setToolbarIcon(resources.getDrawable(R.drawable.addressdetails_back_icon))
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).setToobarColor(resources.getColor(R.color.billpayelectricity_toolbar_background))
        // The toolbar's back icon behaves the same as the system back key.
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).toolbarImageView.setOnClickListener {
            onBackPressed()
        }

    }

    override fun onFinishLandlineInputActivity() {
        finish()
    }

}
