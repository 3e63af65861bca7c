/*
 * Hosts the input amount fragment under a custom navigation bar and registers itself with
 * RequestmoneycoreRouter so other code can close it. onCreate registers the finish callback and
 * colours the status bar. It then adds or reuses the fragment before setting up the toolbar. The
 * base activity takes the layout and fragment from the overrides below and gets no view model,
 * since getViewModel returns null. onDestroy empties the amount kept in the router.
 */
package com.evdelia.mobiquityrequestmoneycore.requestmoneyinputamount

import android.os.Bundle
import android.view.View

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityrequestmoneycore.R
import com.evdelia.mobiquityrequestmoneycore.RequestmoneycoreRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils

import kotlinx.android.synthetic.main.requestmoneyinputamount_activity.*

/**
 * RequestmoneyinputamountActivity class.
 *
 */
internal open class RequestmoneyinputamountActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(), RequestmoneyinputamountFinishActivityCallBack {

    // Swapped for the restored instance on recreation, so after onCreate it refers to the fragment
    // actually in the container.
    private var fragment = RequestmoneyinputamountFragment()

    /**
     * Finish input amount.
     *
     */
    override fun finishInputAmountActivity() {
        // Reached through the callback that onCreate registers with the router.
        finish()
    }

    override fun getLayoutId() = R.layout.requestmoneyinputamount_activity

    override fun getFragment(): BaseFragment<*> = fragment

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on each onCreate, so after recreation the router holds the new instance.
        RequestmoneycoreRouter.setInputamountFinishCallBack(this)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decorView = window.decorView
        // Assigning only this flag replaces any other system UI flags. It requests dark status bar
        // icons so they stay visible on the white bar.
        val uiOptions : Int = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions
        // The fragment is added only when the fragment manager has not restored one into the
        // container, as it does on recreation with a non-null savedInstanceState.
        val restored = supportFragmentManager.findFragmentById(
                R.id.requestmoneynputamount_fragmentContainer) as? RequestmoneyinputamountFragment
        if (restored != null) fragment = restored else ActivityUtils.addFragmentToActivity(supportFragmentManager,
                fragment, R.id.requestmoneynputamount_fragmentContainer)
        setupToolbar()
    }

    private fun setupToolbar() {
        requestmoneyinputamountNavigationbar.setTitleText(resources.getString(R.string.requestmoney_title_text))
        requestmoneyinputamountNavigationbar.setTextSize(Utils.getDimensionSize(R.dimen.requestmoney_title_size).toFloat())
        requestmoneyinputamountNavigationbar.setTitleTextColor(resources.getColor(R.color.inputamount_screen_titlecolor))
        requestmoneyinputamountNavigationbar.isTextAlignmentCenter(true)
        requestmoneyinputamountNavigationbar.setToolbarIcon(CoreSDK.getInstance().context.
                resources.getDrawable(R.drawable.inputamount_back_arrow))
        requestmoneyinputamountNavigationbar.setToobarColor(resources.getColor(R.color.inputamount_toolbar_background))
        // The toolbar icon acts the same as the system back key.
        requestmoneyinputamountNavigationbar.getToolbarImageView().setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // This also runs when the activity is destroyed for recreation, so the router's amount is
        // emptied then as well.
        RequestmoneycoreRouter.amount = ""
    }


}
