/*
 * Hosts the TV bill-payment details screen and picks which fragment to show from the currently
 * selected operator. The NTIPTV operator id gets NTIPTVBillPayFragment, and every other operator
 * gets TVBillPayDetailsFragment. onCreate registers this activity with TVBillPayRouter as its
 * finish callback, styles the status bar, reads the "data" bundle from the intent, adds the chosen
 * fragment and sets up the toolbar. TVBillPayConstant.selectedOperator must already be set before
 * launch, because both getFragment and onCreate read it.
 */
package com.evdelia.tvrechargefma.tvBillPayDetails

import android.os.Bundle
import android.view.View

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.tvrecharge.data.RechargeEndpointConstants
import com.evdelia.tvrechargefma.R
import com.evdelia.tvrechargefma.TVBillPayConstant
import com.evdelia.tvrechargefma.TVBillPayRouter
import com.evdelia.tvrechargefma.tvBillPayInput.NTIPTVBillPayFragment
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

class TVBillPayDetailsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(),
    TVBillPayDetailsFlowCallBack {

    /**
     * Both fragments are created up front, but onCreate adds only the one that matches the
     * operator.
     */
    private var fragment =TVBillPayDetailsFragment()
    private var fragmentForNTFTTH =NTIPTVBillPayFragment()
    override fun getFragment(): MobiquityBaseFragment<*> {
        if(TVBillPayConstant.selectedOperator.id == RechargeEndpointConstants.NTIPTV_OPERATOR_ID)
            return fragmentForNTFTTH
        return fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.tv_details_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the router close this screen later through finishActivity.
        TVBillPayRouter.setDetailFinishCallBack(this@TVBillPayDetailsActivity)
        ColorUtils.setStatusBarColor(
            this@TVBillPayDetailsActivity,
            resources.getColor(R.color.white)
        )
        val decore = window.decorView
        // Dark status bar icons on the light background
        decore.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Runs before the fragment is added, so its arguments are in place when it is attached. It
        // throws if the intent has no "data" bundle, even for the NTIPTV path.
        getArguments()
        if(TVBillPayConstant.selectedOperator.id == RechargeEndpointConstants.NTIPTV_OPERATOR_ID)
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragmentForNTFTTH,
                R.id.framelayout_tv_fragmentContainer)
        else
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment,
            R.id.framelayout_tv_fragmentContainer)
        setupToolbar()
    }

    private fun getArguments() {
        val intent = intent
        val data = intent.extras
        val bundle : Bundle
        bundle = data?.get("data") as Bundle?
            ?: throw NullPointerException("null cannot be cast to non-null type android.os.Bundle")
        // Only the default details fragment receives the bundle; fragmentForNTFTTH gets no
        // arguments here.
        fragment.arguments = bundle
    }

    private fun setupToolbar() {
        // Each step looks up the same toolbar again and applies title text, size, colour,
        // centring, back icon and background colour.
        findViewById<CustomToolBar>(R.id.payPayableWaterDetailsNavigationbar)
            .setTitleText(resources.getString(R.string.billpay_tv_title_text))
        findViewById<CustomToolBar>(R.id.payPayableWaterDetailsNavigationbar)
            .setTextSize(
                Utils.getDimensionSize(R.dimen.billpayelectricity_title_size).toFloat()
            )
        findViewById<CustomToolBar>(R.id.payPayableWaterDetailsNavigationbar)
            .setTitleTextColor(resources.getColor(R.color.billpayelectricity_screen_titlecolor))
        findViewById<CustomToolBar>(R.id.payPayableWaterDetailsNavigationbar)
            .isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.payPayableWaterDetailsNavigationbar)
            .setToolbarIcon(resources.getDrawable(R.drawable.addressdetails_back_icon))
        findViewById<CustomToolBar>(R.id.payPayableWaterDetailsNavigationbar)
            .setToobarColor(resources.getColor(R.color.billpayelectricity_toolbar_background))
        // The toolbar's icon acts as the back button and goes through the normal back handling.
        findViewById<CustomToolBar>(R.id.payPayableWaterDetailsNavigationbar)
            .getToolbarImageView().setOnClickListener {
                this@TVBillPayDetailsActivity.onBackPressed()
            }
    }

    /**
     * Called through the callback registered with TVBillPayRouter in onCreate.
     */
    override fun finishActivity() {
        finish()
    }
}
