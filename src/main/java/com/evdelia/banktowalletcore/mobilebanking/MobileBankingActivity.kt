/*
 * Hosts the mobile banking screen by giving its base activity a layout and one
 * MobileBankingFragment, then styling the status bar and toolbar in onCreate. The fragment is
 * placed in banking_fragmentContainer only when the container does not already hold one, so
 * recreation reuses the restored instance. Toolbar back clicks and system back both go through
 * onBackPressed, which steps back in the eBanking_webView history before closing.
 */
package com.evdelia.banktowalletcore.mobilebanking

import android.os.Bundle
import android.view.View
import android.webkit.WebView


import com.evdelia.banktowalletcore.R
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

class MobileBankingActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Created eagerly, but onCreate swaps it for the restored fragment when one exists, so
     * getFragment returns the attached instance.
     */
    private var fragment = MobileBankingFragment()

    override fun getLayoutId(): Int {
        return R.layout.mobilebanking_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, (resources.getColor(R.color.white)));
        // This call sets the whole visibility value, so only the light status bar flag stays set;
        // it gives dark icons on the white bar.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setAddmoneyToolbar()
        // After recreation the fragment manager restores the fragment itself, and adding the new
        // field instance as well would place a second copy in the container.
        val restored = supportFragmentManager.findFragmentById(R.id.banking_fragmentContainer) as? MobileBankingFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.banking_fragmentContainer)
        }

    }

    fun setAddmoneyToolbar() {
        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar).setToobarColor(resources.getColor(R.color.white))
        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar).setTitleText(resources.getString(R.string.mobile_banking_page_tile))
        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar).setTitleTextColor(resources.getColor(R.color.selectbank_toolbar_color))
        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar).setTextSize(Utils.getDimensionSize(R.dimen.addmoney_toolbar_size).toFloat())
        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar).setToolbarIcon(Utils.getRTLDrawable(resources.getDrawable(R.drawable.addbank_toolbar_backarrow)))
        // Routed through onBackPressed so the toolbar arrow also walks the web view history first.
        findViewById<CustomToolBar>(R.id.paymentMethodsToolbar).toolbarImageView.setOnClickListener { onBackPressed() }
    }

    // Navigate back inside the web view first, leave the screen only when it has no history
    override fun onBackPressed() {
        if (findViewById<WebView>(R.id.eBanking_webView).canGoBack()) {
            findViewById<WebView>(R.id.eBanking_webView).goBack();
        } else {
            super.onBackPressed()
        }
    }


    /**
     * No view model is given to the base activity.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }
}
