/*
 * Hosts the transaction history fragment under a custom toolbar and sends every back action to a
 * callback held by the router dependency. onCreate styles the status bar, adds the fragment on
 * first creation or reattaches the restored one, then configures the toolbar. The toolbar icon
 * click goes through onBackPressed into openPreviousScreen.
 */
package com.evdelia.transactionhistoryfma.transactionhistory

import android.os.Bundle
import android.view.View

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionhistoryfma.R
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

/**
 * Transactionhistory Activity
 * */
open class Transactionhistoryactivity : MobiquityBaseActivity<MobiquityBaseViewModel>()  {
    /**
     * One fragment per activity instance, shared by getFragment and the add in onCreate; after a
     * recreate, onCreate points it at the fragment restored into the container.
     */
    private var fragment: TransactionhistoryFragment = TransactionhistoryFragment()

    override fun getLayoutId(): Int  = R.layout.transactionhistory_activity
    override fun getFragment(): MobiquityBaseFragment<*> = fragment
    /**
     * Returns null, so this screen gives the base activity no view model.
     */
    override fun getViewModel(): MobiquityBaseViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.cashinregistered_background_color))
        val decorView = window.decorView
        // Assigning this single flag replaces any other system UI flags and asks for dark status
        // bar icons over the colour set above.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // A null bundle means a fresh start. After a recreate, the fragment manager restores the
        // fragment itself, so adding it again would put a second copy in the container.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_updatelanguage_fragmentContainer)
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_updatelanguage_fragmentContainer) as? TransactionhistoryFragment)?.let { fragment = it }
        }
        setupToolbar()
    }

    private fun setupToolbar() {
        (findViewById<CustomToolBar>(R.id.transactionStatementNavigationbar)).setTitleText(CoreSDK.getInstance().context.resources.getString(R.string.transactionhistory_wallet_details_title_text))

        (findViewById<CustomToolBar>(R.id.transactionStatementNavigationbar)).setTextSize(Utils.getDimensionSize(R.dimen.cashinregistered_title_size).toFloat())

        (findViewById<CustomToolBar>(R.id.transactionStatementNavigationbar)).setTitleTextColor(resources.getColor(R.color.transactionhistory_screen_titlecolor))

        (findViewById<CustomToolBar>(R.id.transactionStatementNavigationbar)).isTextAlignmentCenter(true)

        (findViewById<CustomToolBar>(R.id.transactionStatementNavigationbar)).setToolbarIcon(resources.getDrawable(R.drawable.transactionhistory_back_arrow))

        (findViewById<CustomToolBar>(R.id.transactionStatementNavigationbar)).setToobarColor(resources.getColor(R.color.cashinregistered_background_color))
        (findViewById<CustomToolBar>(R.id.transactionStatementNavigationbar)).getToolbarImageView().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Goes through the overridden onBackPressed, so the toolbar arrow and the system
                // back key behave the same.
                onBackPressed()

            }
        })
    }

    private fun openPreviousScreen() {
        // Read on each back press, so the action the dependency holds at that moment is the one
        // used.
        val action = TransactionhistoryRouter.transactionhistoryDependency.onBackPressAction
        action?.invoke()
    }

    /**
     * super.onBackPressed is not called, so this code does not finish the activity. If the
     * dependency's action is null, back presses do nothing.
     */
    override fun onBackPressed() {
        openPreviousScreen()
    }
}
