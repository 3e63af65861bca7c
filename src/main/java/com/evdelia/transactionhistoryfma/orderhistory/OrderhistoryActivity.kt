/*
 * Hosts the order or wallet history screen around one OrderhistoryFragment, with a white status
 * bar and a toolbar menu that opens filters or a statement export. The flag
 * TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory decides which filter screen
 * opens and whether export is offered. Back navigation, from the toolbar arrow or the system key,
 * does not simply finish this activity. Instead it starts the dependency's showClass as the root
 * of a fresh task.
 */
package com.evdelia.transactionhistoryfma.orderhistory

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.dbxpaccountsdk.transactions.ExportDialogFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionhistoryfma.R
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.ToolbarEventListener
import kotlinx.android.synthetic.main.orderhistory_activity.*

open class OrderhistoryActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    // Reassigned in onCreate after recreation, so that getFragment returns the instance the
    // fragment manager actually holds.
    private var fragment = OrderhistoryFragment()
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.orderhistory_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this,resources.getColor(R.color.white))
        // The light status bar flag draws the status bar icons dark, so they stay visible on the
        // white color set above. Plain assignment replaces any other system UI flags.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Only a fresh start adds the fragment, because after recreation the fragment manager
        // restores it itself. If the container holds nothing castable to OrderhistoryFragment, the
        // newly constructed field value is kept.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_orderhistory_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_orderhistory_fragmentContainer) as? OrderhistoryFragment)?.let { fragment = it }
        }
        setupToolbar()

    }

    private fun setupToolbar() {
        orderHistoryNavigationbar.setTitleText(CoreSDK.getInstance().context.resources.getString(R.string.orderhistory_title_text))
        orderHistoryNavigationbar.setTextSize(Utils.getDimensionSize(R.dimen.cashinregistered_title_size).toFloat())
        orderHistoryNavigationbar.setTitleTextColor(resources.getColor(R.color.transactionhistory_screen_titlecolor))
        orderHistoryNavigationbar.isTextAlignmentCenter(true)
        orderHistoryNavigationbar.setToolbarIcon(resources.getDrawable(R.drawable.transactionhistory_back_arrow))
        orderHistoryNavigationbar.setToobarColor(resources.getColor(R.color.transactionhistory_toolbar_background))
        orderHistoryNavigationbar.toolbarImageView.setOnClickListener{
            onBackPressed()

        }

        orderHistoryNavigationbar.setEventListener(object : ToolbarEventListener {
            override fun onMenuClicked(menuItemId: Int) {
                // For the filter item, isOrderHistory true opens the transaction filters and false
                // opens the wallet filters.
                if (menuItemId == R.id.menuOrderFilter) {
                    if (TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory) {
                        TransactionhistoryRouter.openTransactionHistoryFilters()
                    } else {
                        TransactionhistoryRouter.openWalletHistoryFilters()
                    }
                }
                // Statement export is offered only when isOrderHistory is false; otherwise the
                // click does nothing. The dialog is tagged with its class's simple name.
                if (menuItemId == R.id.menuWalletStatement) {
                if (!TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory)
                    ExportDialogFragment().show(supportFragmentManager,ExportDialogFragment::class.simpleName)
                }
            }
        })
        orderHistoryNavigationbar.setMenus(R.menu.transaction_menus)


    }

    private fun openPreviousScreen() {
        // NEW_TASK combined with CLEAR_TASK clears the current task, including this activity, and
        // makes showClass the root of a new task. Back therefore lands on that screen rather than
        // on whatever launched this one.
        val intent = Intent(this, TransactionhistoryRouter.transactionhistoryDependency.showClass)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    // Replaces the default back behaviour entirely. The toolbar arrow also calls this method, so
    // both back routes go through openPreviousScreen.
    override fun onBackPressed() {
       openPreviousScreen()
    }
}
