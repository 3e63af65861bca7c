/*
 * Hosts the wallet balance fragment in an activity with no view model, colouring the status bar
 * and switching it to the light-status style. The fragment field and the fragment in the container
 * are kept the same. A new instance is added on first creation; after recreation the restored
 * fragment replaces the field, so getFragment returns the attached one.
 */
package com.evdelia.walletbalancecore.walletbalance

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.walletbalancecore.R

internal open class WalletbalanceActivity: MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * One instance per activity, returned by getFragment and added in onCreate on first creation;
     * after a recreate it is the restored fragment instead.
     */
    private var fragment = WalletbalanceFragment()

    override fun getLayoutId(): Int { return R.layout.walletbalance_activity }

    override fun getViewModel(): MobiquityBaseViewModel? { return null }

    override fun getFragment(): BaseFragment<*> {return fragment }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this,
                resources.getColor(R.color.walletBalance_background_colour))
        // Assigning replaces every other system UI flag with the light-status-bar flag alone.
        window.getDecorView().systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Skipped on recreate because the fragment manager restores the fragment itself; adding
        // again would stack a second one.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager,
                    fragment, R.id.walletbalance_fragmentContainer)
        } else {
            (supportFragmentManager.findFragmentById(R.id.walletbalance_fragmentContainer) as? WalletbalanceFragment)?.let { fragment = it }
        }
    }
}
