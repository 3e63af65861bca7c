/*
 * Hosts the payable bill details screen and registers with BillPayRouter as the callback that
 * finishes it. On a fresh start it copies the intent's "data" bundle into a new
 * BillPayPayableDetailsFragment before adding that fragment to its container. On recreation it
 * reuses the fragment the fragment manager restored and falls back to the new instance if none
 * matches. Either way, the status bar and toolbar are styled afterwards.
 */
package com.evdelia.billpayfmacore.billPayPayableDetails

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

class BillPayPayableDetailsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() ,
    BillPayPayableDetailsFlowCallBack {
    /**
     * Reached through the registration with BillPayRouter in onCreate; it closes this activity.
     */
    override fun finishInputAmountActivity() {
        finish()
    }
    override fun getLayoutId() = R.layout.bill_pay_payable_details_activity

    /**
     * Returns null to the base class, so this activity supplies no view model.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }


    private var fragment = BillPayPayableDetailsFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BillPayRouter.setInputamountFinishCallBack(this)

        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // A null saved state means a first launch, so the fragment has not been added yet and
        // needs its arguments.
        if (savedInstanceState == null) {
            getArguments()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_billPayableDetails_fragmentContainer
            )
        } else {
            // A restored fragment keeps the arguments the framework saved for it, so getArguments
            // is not called again.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_billPayableDetails_fragmentContainer)
                as? BillPayPayableDetailsFragment ?: fragment
        }
        setupToolbar()
    }

    // The "data" extra is required; a missing one fails the cast to Bundle.
    private fun getArguments(){
        val argument = "data"
        // Arguments are set before addFragmentToActivity, so the fragment already has them when
        // its lifecycle starts.
        fragment.arguments = intent.extras?.get(argument) as Bundle
    }

    private fun setupToolbar() {
        findViewById<CustomToolBar>(R.id.payPayableDetailsNavigationbar).setTitleText(resources.getString(R.string.billpayelectricity_title_text))
        findViewById<CustomToolBar>(R.id.payPayableDetailsNavigationbar).setTextSize(Utils.getDimensionSize(R.dimen.billpayelectricity_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.payPayableDetailsNavigationbar).setTitleTextColor(resources.getColor(R.color.billpayelectricity_screen_titlecolor))
        findViewById<CustomToolBar>(R.id.payPayableDetailsNavigationbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.payPayableDetailsNavigationbar).setToolbarIcon(resources.getDrawable(R.drawable.addressdetails_back_icon))
        findViewById<CustomToolBar>(R.id.payPayableDetailsNavigationbar).setToobarColor(resources.getColor(R.color.billpayelectricity_toolbar_background))
        // The toolbar's back icon behaves the same as the system back key.
        findViewById<CustomToolBar>(R.id.payPayableDetailsNavigationbar).toolbarImageView.setOnClickListener {
            onBackPressed()
        }

    }

}
