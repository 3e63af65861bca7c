/*
 * Hosts the change-pin screen. On creation it styles the status bar and sets the navigation bar's
 * title and look from the shared view type. It then places a single ChangepinFragment into the
 * container. The fragment is built with the activity, and that same instance is both returned from
 * getFragment and added. No view model is given to the base class.
 */
package com.evdelia.consumerpinmanagementfmacore.changepin

import android.os.Bundle
import android.view.View

import com.evdelia.consumerpinmanagementfmacore.PinmanagementfmacoreRouter
import com.evdelia.consumerpinmanagementfmacore.R
import com.evdelia.consumerpinmanagementfmacore.util.ChangepinEnum
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import kotlinx.android.synthetic.main.changepin_activity.*

class ChangepinActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private val fragment = ChangepinFragment()

    override fun getLayoutId(): Int {
        return R.layout.changepin_activity
    }

    override fun getFragment(): ChangepinFragment {
        return fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        // The light-status-bar flag makes the status bar icons dark, so they stay visible on the
        // white colour set just above.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The toolbar is set up after super.onCreate, because it uses the synthetic
        // changepinNavigationbar view from changepin_activity.
        setupToolbar()
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_changepin_fragmentContainer)
    }

    private fun setupToolbar() {

        // The title depends on which pin flow is running, so viewType must be set on the router
        // dependency before this activity starts. Expiry and self-change share one title string,
        // while reset uses the toolbar string.
        when (PinmanagementfmacoreRouter.pinmanagementfmacoreDependency.viewType) {
            ChangepinEnum.CHANGE_PIN_EXPIRY
            -> {
                changepinNavigationbar.setTitleText(getString(R.string.changepin_loginflow_title_text))
            }

            ChangepinEnum.CHANGE_PIN_RESET
            -> {
                changepinNavigationbar.setTitleText(getString(R.string.changepin_loginflow_toolbar_text))
            }
            ChangepinEnum.CHANGE_PIN_SELF
            -> {
                changepinNavigationbar.setTitleText(getString(R.string.changepin_loginflow_title_text))
            }
        }

        changepinNavigationbar.setTextSize(Utils.getDimensionSize(R.dimen.pinmanagmentfmacore_title_size).toFloat())
        changepinNavigationbar.setTitleTextColor(resources.getColor(R.color.pinmanagementfma_screen_titlecolor))
        changepinNavigationbar.isTextAlignmentCenter(true)
        changepinNavigationbar.setToolbarIcon(resources.getDrawable(R.drawable.pinmanagement_back_arrow))
        changepinNavigationbar.setToobarColor(resources.getColor(R.color.pinmanagementfma_toolbar_background))
        //Set ClickListener
        changepinNavigationbar.toolbarImageView.setOnClickListener {
            onBackPressed()
        }
    }
}
