/*
 * Hosts the internet bill-pay details screen and picks one of two fragments by the globally
 * selected operator. The NTFTTH fragment is shown when the operator id matches, and the general
 * details fragment otherwise. onCreate registers this activity with InternetBillPayRouter, sets a
 * light status bar, hands the intent's "data" bundle to the general fragment, adds the chosen
 * fragment on first creation and styles the toolbar. getFragment repeats the same operator check
 * for the base class.
 */
package com.evdelia.irechargefma.internetBillPayDetails

import android.os.Bundle
import android.view.View
import android.view.Window

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.irecharge.data.RechargeEndpointConstants
import com.evdelia.irechargefma.InternetBillPayConstant
import com.evdelia.irechargefma.InternetBillPayRouter
import com.evdelia.irechargefma.R
import com.evdelia.irechargefma.internetBillPayInput.NTFTTHInternetBillPayFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

class InternetBillPayDetailsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() ,
    InternetBillPayDetailsFlowCallBack{
    /**
     * Both fragments are created with every activity instance, even though only one is added.
     */
    private var fragment: InternetBillPayDetailsFragment = InternetBillPayDetailsFragment()
    private var fragmentForNTFTTH: NTFTTHInternetBillPayFragment = NTFTTHInternetBillPayFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the router close this screen later in the flow through finishActivity.
        InternetBillPayRouter.setDetailFinishCallBack(this)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val window: Window = window
        val decorView: View = window.decorView
        // This flag draws dark status bar icons so they stay visible on the white colour set
        // above; assigning it replaces any other flags.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Arguments are set here, before the fragment is added to the manager below.
        getArguments()
        // This operator check must match the one in getFragment, or the base class sees a
        // different fragment. Nothing is added when a fragment was restored into the container.
        if (savedInstanceState == null) {
            if (InternetBillPayConstant.selectedOperator.id == RechargeEndpointConstants.NTFTTH_OPERATOR_ID) {
                ActivityUtils.addFragmentToActivity(
                    supportFragmentManager, fragmentForNTFTTH,
                    R.id.framelayout_billPayPayableWaterDetails_fragmentContainer
                )
            } else {
                ActivityUtils.addFragmentToActivity(
                    supportFragmentManager, fragment,
                    R.id.framelayout_billPayPayableWaterDetails_fragmentContainer
                )
            }
        }
        setupToolbar()
    }

    private fun getArguments() {
        // The launching intent must carry a Bundle under "data"; if extras or that entry are
        // missing, the non-null cast throws. Only the general fragment receives it, and the NTFTTH
        // fragment gets no arguments here.
        val extras =  intent.extras
        fragment.arguments = extras?.get("data") as Bundle
    }

    private fun setupToolbar() {
        findViewById<CustomToolBar>(R.id.payPayableWaterDetailsNavigationbar).setTitleText(
            resources.getString(
                R.string.billpay_internet_title_text

            )
        )
        findViewById<CustomToolBar>(R.id.payPayableWaterDetailsNavigationbar).setTextSize(
            Utils.getDimensionSize(R.dimen.billpayelectricity_title_size).toFloat()
        )
        findViewById<CustomToolBar>(R.id.payPayableWaterDetailsNavigationbar).setTitleTextColor(
            resources.getColor(R.color.billpayelectricity_screen_titlecolor)
        )
        findViewById<CustomToolBar>(R.id.payPayableWaterDetailsNavigationbar).isTextAlignmentCenter(
            true
        )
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
        // A tap on the toolbar icon follows the same path as the system back button.
        findViewById<CustomToolBar>(R.id.payPayableWaterDetailsNavigationbar).toolbarImageView.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * This layout must contain the fragment container and toolbar ids used in onCreate and
     * setupToolbar.
     */
    override fun getLayoutId(): Int =  R.layout.bill_pay_payable_water_details_activity

    override fun getFragment(): MobiquityBaseFragment<*> {
        return if (InternetBillPayConstant.selectedOperator.id == RechargeEndpointConstants.NTFTTH_OPERATOR_ID) {
            fragmentForNTFTTH
        } else {
            fragment
        }
    }

    /**
     * This screen keeps no view model of its own, so the base class receives null.
     */
    override fun getViewModel(): MobiquityBaseViewModel? = null
    /**
     * Closes the screen when the flow calls back through the interface registered with the router
     * in onCreate.
     */
    override fun finishActivity() {
        finish()
    }
}
