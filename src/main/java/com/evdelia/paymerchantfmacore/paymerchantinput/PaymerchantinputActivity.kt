package com.evdelia.paymerchantfmacore.paymerchantinput

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.paymerchantfmacore.PaymerchantRouter
import com.evdelia.paymerchantfmacore.R
import com.evdelia.uisdk.Utils
import kotlinx.android.synthetic.main.paymerchantinput_activity.*

/**
 * Provides the logic to takes actions based upon the user interaction.
 *
 * @see MobiquityBaseActivity//PaymerchantinputFragment
 */
class PaymerchantinputActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(), PaymerchantinputFinishActivityCallBack {
    // The router holds this activity, so the flow can close the screen through this callback.
    override fun finishTransferstockinputActivity() {
        finish()
    }

    // One fragment instance is created with the activity. getFragment and the container both
    // use it.
    private var fragment: PaymerchantinputFragment = PaymerchantinputFragment()

    override fun getLayoutId(): Int {
        return R.layout.paymerchantinput_activity
    }

    // This activity supplies no view model of its own.
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    /**
     * at the time of initialisation of class is called
     * @param savedInstanceState to pass value between  the activity
     * **/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this instance with the router so finishTransferstockinputActivity reaches it.
        PaymerchantRouter.setTransferstockinputFinishActivity(this)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decorView = window.decorView
        // Use dark status bar icons on the light status bar.
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Assigning replaces every other system UI flag, leaving only the light status bar flag
        // set.
        decorView.systemUiVisibility = uiOptions
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.framelayout_paymerchantinput_fragmentContainer) as? PaymerchantinputFragment
        if (restoredFragment != null) {
            fragment = restoredFragment
        } else {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_paymerchantinput_fragmentContainer)
        }
        showToolBar()
    }

    // to show the Navigation bar
    private fun showToolBar() {
        paymerchantInputNavigationbar.setTitleText(resources.getString(R.string.paymerchant_title_text))
        paymerchantInputNavigationbar.setTextSize(Utils.getDimensionSize(R.dimen.paymerchant_title_size).toFloat())
        paymerchantInputNavigationbar.setTitleTextColor(resources.getColor(R.color.paymerchant_screen_titlecolor))
        paymerchantInputNavigationbar.isTextAlignmentCenter(true)
        paymerchantInputNavigationbar.setToolbarIcon(resources.getDrawable(R.drawable.paymerchant_back_icon))
        paymerchantInputNavigationbar.setToobarColor(resources.getColor(R.color.paymerchant_toolbar_background))
        // The toolbar icon goes through onBackPressed, so it also resets the mobile number flow.
        paymerchantInputNavigationbar.toolbarImageView.setOnClickListener { onBackPressed() }
    }

    /**
     * A callback to be invoked when the back button is pressed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling. Every back press, from the key or the toolbar
        // icon, clears the router's mobile number flow flag.
        PaymerchantRouter.setMobileNumberFlow(false)
    }

}
