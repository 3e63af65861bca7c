/*
 * Hosts the water bill details screen in an activity that places a
 * BillPayPayableWaterDetailsFragment in its container. On creation it registers with
 * BillPayRouter, styles the status bar and toolbar, and hands the "data" Bundle to the fragment
 * held in its field. The fragment is added only on a fresh start. After recreation the fragment
 * manager's restored fragment stays in the container, while the field holds a new, unattached
 * instance that gets the arguments. The router ends the screen through
 * finishInputWaterAmountActivity.
 */
package com.evdelia.billpayfmacore.billPayPayableWaterDetails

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

class BillPayPayableWaterDetailsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(),
    BillPayPayableWaterDetailsFlowCallBack {

    private var fragment: BillPayPayableWaterDetailsFragment = BillPayPayableWaterDetailsFragment()

    override fun getLayoutId(): Int = R.layout.bill_pay_payable_water_details_activity

    override fun getFragment(): MobiquityBaseFragment<*> = fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers on every creation, so the router's finish call reaches the current instance.
        BillPayRouter.setInputamountWaterFinishCallBack(this)
        /* Only change the status bar color*/
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Assigning this single flag gives dark status bar icons on the white bar, and clears any
        // other system UI flags.
        decorView.systemUiVisibility = uiOptions

        // Runs on every creation, before the state check, so the "data" extra is needed even when
        // the activity is recreated.
        getArguments()
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores the previous one itself.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment,
                R.id.framelayout_billPayPayableWaterDetails_fragmentContainer
            )
        }
        setupToolbar()
    }

    private fun getArguments()
    {
        // The "data" extra must be a Bundle; a missing or mismatched extra makes the cast throw.
        var bundle : Bundle = intent.extras?.get("data") as Bundle
        fragment.arguments = bundle
    }

    /**
     * Same toolbar setup as the landline screen with the water title, and it shares the
     * electricity size and color resources.
     */
    private fun setupToolbar() {
        findViewById<CustomToolBar>(R.id.payPayableWaterDetailsNavigationbar).setTitleText(
            resources.getString(R.string.billpayelwater_title_text)
        )
        findViewById<CustomToolBar>(R.id.payPayableWaterDetailsNavigationbar).setTextSize(Utils.getDimensionSize(R.dimen.billpayelectricity_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.payPayableWaterDetailsNavigationbar).setTitleTextColor(
            resources.getColor(
                R.color.billpayelectricity_screen_titlecolor
            )
        )
        findViewById<CustomToolBar>(R.id.payPayableWaterDetailsNavigationbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.payPayableWaterDetailsNavigationbar).setToolbarIcon(
            resources.getDrawable(
                R.drawable.addressdetails_back_icon
            )
        )
        findViewById<CustomToolBar>(R.id.payPayableWaterDetailsNavigationbar).setToobarColor(
            resources.getColor(
                R.color.billpayelectricity_toolbar_background
            )
        )
        findViewById<CustomToolBar>(R.id.payPayableWaterDetailsNavigationbar).toolbarImageView.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Called through the router when the flow is done with this screen.
     */
    override fun finishInputWaterAmountActivity() {
      finish()
    }

    /**
     * The screen has no view model of its own.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
       return null
    }
}
