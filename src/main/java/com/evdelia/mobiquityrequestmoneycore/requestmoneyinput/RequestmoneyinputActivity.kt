/*
 * Hosts the request-money input screen. On each onCreate it registers itself with
 * RequestmoneycoreRouter as the object that can close this screen. It then sets a white status bar
 * with dark icons, adds the input fragment on first creation or picks up the restored one, and
 * styles the toolbar. Every back action, whether from the toolbar icon or the system, passes false
 * to RequestmoneycoreRouter.setMobileNumberFlow after the normal back handling.
 */
package com.evdelia.mobiquityrequestmoneycore.requestmoneyinput

import android.os.Bundle
import android.view.View

import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityrequestmoneycore.R
import com.evdelia.mobiquityrequestmoneycore.RequestmoneycoreRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

/**
 * Implementing RequestmoneyinputFinishActivityCallBack lets whatever holds this callback close the
 * screen through finishRequestmoneyinputActivity.
 */
class RequestmoneyinputActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(), RequestmoneyinputFinishActivityCallBack {

    private var fragment = RequestmoneyinputFragment()

    override fun getLayoutId(): Int {
        return R.layout.requestmoneyinput_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {

        return fragment
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Registration runs on every onCreate, recreation included, so the router receives the
        // current activity instance rather than a destroyed one.
        RequestmoneycoreRouter.setRequestmoneyinputFinishActivity(this)
        ColorUtils.setStatusBarColor(this , resources.getColor(R.color.white))
        val decor: View = getWindow().getDecorView()
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        // Adding the fragment again after recreation would stack a second copy on top of the one
        // the fragment manager restores.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.requestmoneyinput_fragmentContainer)
        } else {
            (supportFragmentManager.findFragmentById(R.id.requestmoneyinput_fragmentContainer) as? RequestmoneyinputFragment)?.let { fragment = it }
        }
        showToolBar()
    }

    private fun showToolBar() {

        findViewById<CustomToolBar>(R.id.requestmoneyInputNavigationbar).setTitleText(resources.getString(R.string.requestmoney_title_text))
        findViewById<CustomToolBar>(R.id.requestmoneyInputNavigationbar).setTextSize(Utils.getDimensionSize(R.dimen.requestmoney_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.requestmoneyInputNavigationbar).setTitleTextColor(resources.getColor(R.color.requestmoney_screen_titlecolor))
        findViewById<CustomToolBar>(R.id.requestmoneyInputNavigationbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.requestmoneyInputNavigationbar).setToolbarIcon(resources.getDrawable(R.drawable.requestmoney_back_icon))
        findViewById<CustomToolBar>(R.id.requestmoneyInputNavigationbar).setToobarColor(resources.getColor(R.color.requestmoney_toolbar_background))
        // The back icon routes through the overridden onBackPressed, so it also resets the
        // mobile-number flow.
        findViewById<CustomToolBar>(R.id.requestmoneyInputNavigationbar).toolbarImageView.setOnClickListener {
            onBackPressed() }
    }

    override fun onBackPressed() {
        // The normal back handling runs first; setMobileNumberFlow(false) follows it on every back
        // press.
        super.onBackPressed()
        RequestmoneycoreRouter.setMobileNumberFlow(false)
    }

    override fun finishRequestmoneyinputActivity() {
        finish()
    }

}
