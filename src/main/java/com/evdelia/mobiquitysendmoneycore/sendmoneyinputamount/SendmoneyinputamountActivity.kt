/*
 * Hosts the amount-entry fragment for sending money. On creation it registers itself with
 * SendmoneyRouter as the finish callback, so finishInputAmountActivity lets other code close it.
 * It then sets a white status bar with dark icons, adds the fragment to its container and builds
 * the toolbar. On destroy it clears the router's stored amount.
 */
package com.evdelia.mobiquitysendmoneycore.sendmoneyinputamount

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquitysendmoneycore.R
import com.evdelia.mobiquitysendmoneycore.SendmoneyRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

open class SendmoneyinputamountActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(),
    SendmoneyinputamountFinishActivityCallBack {

    /**
     * This single instance is both returned by getFragment and added in onCreate.
     */
    private var fragment: SendmoneyinputamountFragment =
        SendmoneyinputamountFragment()

    override fun finishInputAmountActivity() {
        finish()
    }

    /**
     * The screen has no view model of its own; its logic lives in the fragment.
     */
    override fun getViewModel(): MobiquityBaseViewModel?
        = null

    override fun getLayoutId(): Int
        = R.layout.sendmoneyinputamount_activity

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before the fragment is added, so the callback is in place when the
        // fragment starts.
        SendmoneyRouter.setInputamountFinishCallBack(this)
        ColorUtils.setStatusBarColor(
            this,
            resources.getColor(R.color.white)
        )
        // Light-status-bar mode draws dark icons, which keeps them visible on the white bar set
        // just above.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager, fragment, R.id.framelayout_inputamount_fragmentContainer
        )
        setupToolbar()

    }


    private fun setupToolbar() {

        val navigationBar =
            findViewById<CustomToolBar>(R.id.inputamountNavigationbar)
        navigationBar.setTitleText(resources.getString(R.string.sendmoney_title_text))
        navigationBar.setTextSize(Utils.getDimensionSize(R.dimen.sendmoney_title_size).toFloat())
        navigationBar.setTitleTextColor(
            getResources().getColor(R.color.inputamount_screen_titlecolor)
        )
        navigationBar.isTextAlignmentCenter(true)
        navigationBar.setToolbarIcon(
            CoreSDK.getInstance().context!!.resources.getDrawable(
                R.drawable.inputamount_back_arrow
            )
        )
        navigationBar.setToobarColor(resources.getColor(R.color.inputamount_toolbar_background))
        // The toolbar arrow follows the same path as the system back button.
        navigationBar.toolbarImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }

        })
    }

    override  fun onDestroy() {
        super .onDestroy()
        // Clearing the shared amount means the next visit to this screen starts without the
        // previous value.
        SendmoneyRouter.amount = ""

    }
}
