/*
 * Hosts the TV bill-pay input fragment under a styled toolbar. On create it registers itself as
 * TVBillPayRouter.inputFinishCallBack, so router-held code can close it through finishAcivity. It
 * gives the screen a white status bar with dark icons. It reuses a fragment restored by the
 * fragment manager after recreation instead of adding a second one.
 */
package com.evdelia.tvrechargefma.tvBillPayInput

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.tvrechargefma.R
import com.evdelia.tvrechargefma.TVBillPayRouter
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

open class TVBillPayInputActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(), TVBillPayInputFlowCallBack {
    /**
     * Swapped for the restored instance in onCreate, so getFragment returns the fragment that is
     * actually in the container.
     */
    private var fragment = TVBillPayInputFragment()
    override fun getLayoutId(): Int = R.layout.tv_input_activity
    override fun getFragment(): MobiquityBaseFragment<*> = fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The router keeps this reference; a recreated activity overwrites it with the new
        // instance.
        TVBillPayRouter.inputFinishCallBack = this
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decorView = window.decorView
        // Assignment replaces every other visibility flag, leaving only light-status-bar, which
        // gives dark icons on the white bar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // After recreation the fragment manager re-attaches the old fragment itself, so adding the
        // new one as well would stack two copies in the container.
        val restored = supportFragmentManager.findFragmentById(R.id.framelayout_tv_input_fragmentContainer) as? TVBillPayInputFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_tv_input_fragmentContainer)
        }
        setupToolbar()
    }
    private fun setupToolbar() {
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).setTitleText(resources.getString(R.string.billpay_tv_title_text))
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).setTextSize((Utils.getDimensionSize(R.dimen.billpayelectricity_title_size)).toFloat())
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).setTitleTextColor(resources.getColor(R.color.billpayelectricity_screen_titlecolor))
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).setToolbarIcon(resources.getDrawable(R.drawable.addressdetails_back_icon))
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).setToobarColor(resources.getColor(R.color.billpayelectricity_toolbar_background))
        // The toolbar's back icon behaves the same as the system back button.
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).getToolbarImageView().setOnClickListener { onBackPressed() }
    }

    override fun finishAcivity() {
        this.finish()
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }
}
