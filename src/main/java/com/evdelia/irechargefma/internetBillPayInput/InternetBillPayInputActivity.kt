/*
 * Hosts the internet bill-pay input screen by choosing one of two input fragments from the
 * operator id in InternetBillPayConstant.selectedOperator and styling the status bar and toolbar.
 * It registers itself with InternetBillPayRouter so the flow can close it through
 * finishInputActivity. getFragment and onCreate run the same operator check, so they pick the same
 * fragment only while selectedOperator stays unchanged between the two calls.
 */
package com.evdelia.irechargefma.internetBillPayInput

import android.os.Bundle
import android.view.View
import android.view.Window

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.irecharge.data.RechargeEndpointConstants
import com.evdelia.irechargefma.InternetBillPayConstant
import com.evdelia.irechargefma.InternetBillPayRouter
import com.evdelia.irechargefma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar
import kotlinx.android.synthetic.main.bill_pay_water_input_activity.*

class InternetBillPayInputActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(),
    InternetBillPayInputFlowCallBack {

    private val fragment= InternetBillPayInputFragment()
    private val fragmentForSabisu= SabisukInputFragment()


    override fun getLayoutId(): Int {
        return R.layout.bill_pay_water_input_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        // A match on the Sabisu operator id selects the Sabisu fragment, and every other id falls
        // through to the default fragment.
        if(InternetBillPayConstant.selectedOperator.id == RechargeEndpointConstants.SABISU_OPERATOR_ID) {
            return fragmentForSabisu;
        }
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands this activity to the router as the callback, so the router can later call
        // finishInputActivity to close this screen.
        InternetBillPayRouter.setInputFinishCallBack(this)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val window: Window = getWindow()
        val decor: View = window.getDecorView()
        // Assigning the flag replaces any other systemUiVisibility flags, leaving only the light
        // status bar, which shows dark icons on the white bar set just above.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Both fragments are created with the activity, but only the one chosen by the selected
        // operator is ever added, and only when no fragment was restored into the container.
        if (savedInstanceState == null) {
            if(InternetBillPayConstant.selectedOperator.id == RechargeEndpointConstants.SABISU_OPERATOR_ID) {
                ActivityUtils.addFragmentToActivity(
                    supportFragmentManager, fragmentForSabisu,
                    R.id.framelayout_bill_pay_water_input_fragmentContainer
                )
            } else {
                ActivityUtils.addFragmentToActivity(
                    supportFragmentManager, fragment,
                    R.id.framelayout_bill_pay_water_input_fragmentContainer
                )
            }
        }
        // Runs on every creation, including recreation with saved state, because the toolbar
        // belongs to the activity layout rather than to the fragment.
        setupToolbar()
    }

    private fun setupToolbar() {
        (addressDetailsToolbar as CustomToolBar).setTitleText(resources.getString(R.string.billpay_internet_title_text))
        (addressDetailsToolbar as CustomToolBar).setTextSize(Utils.getDimensionSize(R.dimen.billpayelectricity_title_size).toFloat())
        (addressDetailsToolbar as CustomToolBar).setTitleTextColor(resources.getColor(R.color.billpayelectricity_screen_titlecolor))
        (addressDetailsToolbar as CustomToolBar).isTextAlignmentCenter(true)
        (addressDetailsToolbar as CustomToolBar).setToolbarIcon(resources.getDrawable(R.drawable.addressdetails_back_icon))
        (addressDetailsToolbar as CustomToolBar).setToobarColor(
            resources.getColor(R.color.billpayelectricity_toolbar_background)
        )
        (addressDetailsToolbar as CustomToolBar).getToolbarImageView().setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The toolbar icon takes the same back path as the system back button.
                onBackPressed()
            }

        })
    }

    override fun finishInputActivity() {
        // Called by the flow through the callback interface to close this input screen.
        finish()
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        // No view model is supplied for this activity, so it returns null.
        return null
    }
}
