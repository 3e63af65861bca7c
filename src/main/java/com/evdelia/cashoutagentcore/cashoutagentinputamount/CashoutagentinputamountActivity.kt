/*
 * Hosts the amount-entry step of agent cash-out. It adds a CashoutagentinputamountFragment to its
 * container, styles the status bar and toolbar, and registers itself with CashoutagentcoreRouter
 * so the flow can close it through finishInputAmountActivity. When destroyed it clears the amount
 * held on the router, so the shared value does not outlive the screen.
 */
package com.evdelia.cashoutagentcore.cashoutagentinputamount

import android.os.Bundle
import android.view.View

import com.evdelia.cashoutagentcore.CashoutagentcoreRouter
import com.evdelia.cashoutagentcore.R
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils

import kotlinx.android.synthetic.main.cashoutagentinputamount_activity.*

open class CashoutagentinputamountActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() , CashoutagentinputamountFinishActivityCallback {

    // The same instance is returned by getFragment and added to the container in onCreate.
    private var fragment =CashoutagentinputamountFragment()

    override fun finishInputAmountActivity() {
        finish()
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun getLayoutId(): Int {
        return R.layout.cashoutagentinputamount_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first in onCreate, so from then on a finish request routed through
        // CashoutagentcoreRouter reaches this instance.
        CashoutagentcoreRouter.setInputamountFinishCallBack(this)

        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))

        val window = window
        val decorView = window.decorView
        // Assignment overwrites any other system UI flags. The light flag keeps status bar icons
        // readable on the white bar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment , R.id.framelayout_cashoutagentInputamount_fragmentContainer)

            setupToolbar()

      }

    private fun setupToolbar() {
        cashoutAmountNavigation.setTitleText( resources.getString(R.string.cashoutagent_withdraw_cash))
        cashoutAmountNavigation.setTextSize(
           Utils.getDimensionSize(R.dimen.cashoutagent_title_size).toFloat())
        cashoutAmountNavigation.setTitleTextColor(resources.getColor(R.color.inputamount_screen_titlecolor))
        cashoutAmountNavigation.isTextAlignmentCenter(true)
        // The drawable is loaded through the CoreSDK context rather than through this activity's
        // resources.
        cashoutAmountNavigation.setToolbarIcon(
            CoreSDK.getInstance().getContext().resources.getDrawable(
                R.drawable.inputamount_back_arrow
            )
        )
        cashoutAmountNavigation.setToobarColor(resources.getColor(R.color.inputamount_toolbar_background))
        cashoutAmountNavigation.toolbarImageView.setOnClickListener { onBackPressed() }
 }

    override fun onDestroy() {
        super.onDestroy()
        // Reset after super.onDestroy so that a later visit starts with an empty amount instead of
        // the last one entered.
        CashoutagentcoreRouter.amount = ""
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

}
