/*
 * Hosts the transfer-money screen. It owns one TransfermoneyFragment, paints the status bar and
 * toolbar, and then adds the fragment to its container in onCreate. It has no view model of its
 * own, so getViewModel returns null, and the base class reaches the fragment through getFragment.
 */
package com.evdelia.wallettobankcore.transfermoney

import android.os.Bundle
import android.view.View

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.wallettobankcore.R

import kotlinx.android.synthetic.main.transfermoney_activity.*

open class TransfermoneyActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(){

    override fun getViewModel(): MobiquityBaseViewModel? {
      return null
    }

    override fun getLayoutId() = R.layout.transfermoney_activity

    // Created with the activity, so getFragment and the container add in onCreate both use this
    // same instance.
    private var fragment = TransfermoneyFragment()

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, this.resources.getColor(R.color.white))
        // Asks for dark status-bar icons, since the bar was just colored white.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setTransferMoneyToolbar()
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.transfermoney_fragmentContainer)
    }

    fun setTransferMoneyToolbar() {
        // The toolbar is white to match the status bar, and its title is centered.
        transferBankToolbar.setToobarColor(this.resources.getColor(R.color.white))
        transferBankToolbar.setTitleText(this.resources.getString(R.string.transfermoney_page_tile))
        transferBankToolbar.setTitleTextColor(this.resources.getColor(R.color.selectbank_toolbar_color))
        transferBankToolbar.setTextSize(Utils.getDimensionSize(R.dimen.transfermoney_toolbar_size).toFloat())
        transferBankToolbar.isTextAlignmentCenter(true)
        transferBankToolbar.setToolbarIcon(Utils.getRTLDrawable(this.resources.getDrawable(R.drawable.addbank_toolbar_backarrow)))
        // Tapping the toolbar icon behaves like the system back button.
        transferBankToolbar.toolbarImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
    }
}
