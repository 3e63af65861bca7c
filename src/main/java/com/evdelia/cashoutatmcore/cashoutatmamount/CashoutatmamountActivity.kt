/*
 * Hosts the cash-out amount screen. On creation it makes the status bar white with dark icons,
 * places the amount fragment into its container and styles the toolbar, whose back arrow calls
 * onBackPressed. The base activity reads the layout, view model and fragment through the
 * overridden getters, and this screen supplies no view model.
 */
package com.evdelia.cashoutatmcore.cashoutatmamount

import android.os.Bundle
import android.view.View


import com.evdelia.cashoutatmcore.R
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

open class CashoutatmamountActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * A new instance is built with every activity instance, but after recreation it is not added,
     * because the fragment manager restores the earlier one.
     */
    private var fragment: BaseFragment<*> = CashoutatmamountFragment()

    override fun getLayoutId(): Int {
        return R.layout.cashoutatmamount_activity
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        // Light status bar: dark icons on the white status bar
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Adding only on a fresh start keeps a second fragment from stacking over the one restored
        // from saved state.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_cashoutatm_fragmentContainer
            )
        }
        // Runs on every creation, including recreation, because toolbar styling is not kept in
        // saved state.
        setupToolbar()
    }

    /**
     * Looks the toolbar up by id for each setting. The view must exist in the inflated layout, or
     * the first call fails on null.
     */
    private fun setupToolbar() {
        findViewById<CustomToolBar>(R.id.cashoutAtmNavigation).setTitleText(resources.getString(R.string.cashoutatm_withdraw_cash))
        findViewById<CustomToolBar>(R.id.cashoutAtmNavigation).setTextSize(Utils.getDimensionSize(R.dimen.cashoutatm_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.cashoutAtmNavigation).setTitleTextColor(
            resources.getColor(
                R.color.cashoutatm_screen_titlecolor
            )
        )
        findViewById<CustomToolBar>(R.id.cashoutAtmNavigation).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.cashoutAtmNavigation).setToolbarIcon(
            CoreSDK.getInstance().context
                .resources.getDrawable(R.drawable.inputamount_back_arrow)
        )
        findViewById<CustomToolBar>(R.id.cashoutAtmNavigation).setToobarColor(
            resources.getColor(
                R.color.cashoutatm_toolbar_background
            )
        )
        // The back arrow acts like the system back key, so it finishes or pops the screen in the
        // same way.
        findViewById<CustomToolBar>(R.id.cashoutAtmNavigation).toolbarImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
    }
}
