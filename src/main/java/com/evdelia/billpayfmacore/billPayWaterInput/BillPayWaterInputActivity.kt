/*
 * Hosts the water bill input fragment on a screen with a white status bar and a custom toolbar,
 * and closes itself when BillPayRouter calls finishInputWaterActivity. onCreate registers the
 * activity with the router and passes the launch extras to the fragment. It adds the fragment only
 * on a fresh start, then sets up the toolbar.
 */
package com.evdelia.billpayfmacore.billPayWaterInput

import android.os.Bundle
import android.view.View
import android.view.Window

import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.billpayfmacore.R
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

open class BillPayWaterInputActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(), BillPayWaterInputFlowCallBack {

    /**
     * One fragment instance per activity object; getArguments sets its arguments before it is
     * added to the container.
     */
    private val fragment = BillPayWaterInputFragment()

    open override fun getLayoutId(): Int {
        return R.layout.bill_pay_water_input_activity
    }

    /**
     * Returns null, so this activity supplies no view model of its own.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this activity so the router can later finish it through
        // BillPayWaterInputFlowCallBack.
        BillPayRouter.setInputWaterFinishCallBack(this)
        getArguments()
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val window: Window = this@BillPayWaterInputActivity.getWindow()
        val decorView: View = window.decorView
        // Assigning this flag replaces any other system UI flags. The light flag gives dark status
        // bar icons on the white bar set above.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // On recreation the fragment manager restores the fragment itself, so the fragment is
        // added only when there is no saved state.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                getSupportFragmentManager(),
                fragment, R.id.framelayout_bill_pay_water_input_fragmentContainer
            )
        }
        setupToolbar()
    }

    private fun getArguments() {
        val intent = getIntent()
        // The launching intent must carry a Bundle under "data". If the extras or that key are
        // missing, the null value fails the cast and onCreate throws.
        val bundle: Bundle = intent.extras?.get("data") as Bundle
        fragment.setArguments(bundle)
    }

    private fun setupToolbar() {
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).setTitleText(resources.getString(R.string.billpayelwater_title_text))
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).setTextSize(Utils.getDimensionSize(R.dimen.billpayelectricity_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).setTitleTextColor(resources.getColor(R.color.billpayelectricity_screen_titlecolor))
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).setToolbarIcon(resources.getDrawable(R.drawable.addressdetails_back_icon))
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).setToobarColor(resources.getColor(R.color.billpayelectricity_toolbar_background))
        // The toolbar icon acts as back and delegates to onBackPressed.
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).getToolbarImageView().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                this@BillPayWaterInputActivity.onBackPressed()
            }

        })
    }

    override fun finishInputWaterActivity() {
        finish()

    }
}
