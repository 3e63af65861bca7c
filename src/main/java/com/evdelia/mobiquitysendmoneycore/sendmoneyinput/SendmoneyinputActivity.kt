/*
 * Hosts the send-money input screen. It registers itself with SendmoneyRouter as the finish
 * callback, styles the status bar and toolbar the same way as the main send-money screen, and adds
 * its one held SendmoneyinputFragment to the container. Other code can close it through
 * finishSendmoneyinputActivity. A back press both leaves the screen and clears the router's
 * mobile-number-flow flag.
 */
package com.evdelia.mobiquitysendmoneycore.sendmoneyinput

import android.os.Bundle
import android.view.View

import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquitysendmoneycore.R
import com.evdelia.mobiquitysendmoneycore.SendmoneyRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

class SendmoneyinputActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(), SendmoneyinputFinishActivityCallBack {

    /**
     * The same instance is returned by getFragment and added to the container in onCreate.
     */
    private var fragment = SendmoneyinputFragment()

    override fun getViewModel(): BaseViewModel? = null

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun getLayoutId(): Int {
        return R.layout.sendmoneyinput_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens right after super.onCreate, so the router already holds this
        // activity before the fragment is added. The fragment may later ask the router to finish
        // the screen.
        SendmoneyRouter.setSendmoneyinputFinishActivity(this)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions;
        ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_sendmoneyinput_fragmentContainer)
        this.showToolBar()
    }

    /**
     * It uses the same title, size, colour, alignment, icon and background resources as the main
     * send-money toolbar, but a different toolbar id. No menu is set here.
     */
    private fun showToolBar() {
        this.findViewById<CustomToolBar>(R.id.sendmoneyInputNavigationbar)
                .setTitleText(this.resources.getString(R.string.sendmoney_title_text))

        this.findViewById<CustomToolBar>(R.id.sendmoneyInputNavigationbar)
                .setTextSize(Utils.getDimensionSize(R.dimen.sendmoney_title_size).toFloat())

        this.findViewById<CustomToolBar>(R.id.sendmoneyInputNavigationbar)
                .setTitleTextColor(this.resources.getColor(R.color.sendmoney_screen_titlecolor))

        this.findViewById<CustomToolBar>(R.id.sendmoneyInputNavigationbar).isTextAlignmentCenter(true)

        this.findViewById<CustomToolBar>(R.id.sendmoneyInputNavigationbar)
                .setToolbarIcon(this.resources.getDrawable(R.drawable.sendmoney_back_icon))

        this.findViewById<CustomToolBar>(R.id.sendmoneyInputNavigationbar)
                .setToobarColor(this.resources.getColor(R.color.sendmoney_toolbar_background))

        val menuItem = this.findViewById<CustomToolBar>(R.id.sendmoneyInputNavigationbar)

        // Because the icon calls onBackPressed, the override below runs for the toolbar icon as
        // well as for the system back action.
        menuItem.toolbarImageView.setOnClickListener {
            onBackPressed()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The mobile-number flow is reset only on back. The finish path below closes the screen
        // without touching this flag.
        SendmoneyRouter.setMobileNumberFlow(false)
    }

    /**
     * This is the SendmoneyinputFinishActivityCallBack entry point that was registered with the
     * router in onCreate.
     */
    override fun finishSendmoneyinputActivity() {
        finish()
    }
}
