/*
 * Shows the wallet history statement detail screen: the activity inflates its layout, puts one
 * WallethistorydetailFragment into the fragment container and styles the navigation toolbar.
 * onCreate lets the base class run first. It then reuses a fragment the fragment manager already
 * restored into the container, for example after a configuration change, and adds the field's
 * fresh instance only when none is there. No view model is supplied, so getViewModel returns null.
 */
package com.evdelia.transactionhistoryfma.wallethistorydetail

import android.os.Bundle
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionhistoryfma.R
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

class WallethistorydetailActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Created with the activity, or replaced in onCreate by the instance already restored into the
     * container; the same instance is returned by getFragment.
     */
    private var fragment: WallethistorydetailFragment = WallethistorydetailFragment()

    override fun getLayoutId(): Int {
        return R.layout.wallethistorydetail_activity
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looked up only after super.onCreate, so a fragment restored from saved state can be
        // found; the safe cast gives null for an empty container or for a fragment of another
        // type.
        val restored = supportFragmentManager.findFragmentById(
            R.id.framelayout_walletdetails_fragmentContainer
        ) as? WallethistorydetailFragment
        if (restored != null) {
            fragment = restored
        } else {
            // Runs only when nothing was restored; adding unconditionally would place a second
            // fragment over the restored one.
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment, R.id.framelayout_walletdetails_fragmentContainer
            )
        }
        setupToolbar()
    }

    /**
     * Each statement looks the toolbar up again by id and applies one setting: title, size, color,
     * centering, back icon or background.
     */
    private fun setupToolbar() {

        findViewById<CustomToolBar>(R.id.walletdetailsNavigationbar).setTitleText(CoreSDK.getInstance().context.resources.getString(R.string.transactionwallet_statementdetails_title))
        findViewById<CustomToolBar>(R.id.walletdetailsNavigationbar).setTextSize(Utils.getDimensionSize(R.dimen.cashinregistered_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.walletdetailsNavigationbar).setTitleTextColor(resources.getColor(R.color.transactionhistory_screen_titlecolor))
        findViewById<CustomToolBar>(R.id.walletdetailsNavigationbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.walletdetailsNavigationbar).setToolbarIcon(
            resources.getDrawable(
                R.drawable.transactionhistory_back_arrow
            )
        )
        findViewById<CustomToolBar>(R.id.walletdetailsNavigationbar).setToobarColor(resources.getColor(R.color.transactionhistory_toolbar_background))
        // Tapping the toolbar icon acts like the system back button.
        findViewById<CustomToolBar>(R.id.walletdetailsNavigationbar).toolbarImageView.setOnClickListener {
            onBackPressed()
        }
    }
}
