/*
 * Registers callbacks on TransactionhistoryRouter that forward order-history events to
 * LandingActivity, then builds a TransactionhistoryDependency from the stored money user info. The
 * callbacks are set on TransactionhistoryRouter itself, not on an instance, and each one holds a
 * reference to the activity. The steps run in a fixed order. The flow callback and the
 * filter-count callback are set first, then initOrderHistory gets the dependency. The filter file
 * names are set next, and startTransactionFilterFromFilename runs last.
 */
package com.evdelia.mobiquityconsumer.orderhistory

import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.transactionhistoryfma.TransactionhistoryDependency
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter
import com.evdelia.transactionhistoryfma.orderhistory.OrderhistoryFlowCallBack
import com.evdelia.transactionhistoryfma.transactionhistory.TransactionhistoryFilterCountCallback

class OrderhistoryRouter {

    /**
     * Sets up the order history callbacks and dependency, then starts the filter loading
     * @param activity activity receiving the callbacks
     * @param selectedTab tab to open; 4 selects the order history
     * */
    fun setOrderHistoryDependency(activity: LandingActivity, selectedTab: Int?) {

        TransactionhistoryRouter.setOrderhistoryFlowCallback(object : OrderhistoryFlowCallBack {

            override fun onCustomerSupportClicked() {
                AppRouter.openContactSupport(activity)
            }

            override fun onOrderTabSelect(selectedTab: Int) {
                // The tab index from the module goes straight to the activity, which recolours its
                // export icon.
                activity.updateExportIconColor(selectedTab)
            }

            override fun hideMenus() {

            }

            override fun onRefundClicked(transactionDataModel: PaymenthistoryUiModel) {

            }

            override fun showMenus() {

            }
        })

        val dependency = TransactionhistoryDependency()
        // The same mobile number fills both msisdn and idValue.
        dependency.msisdn = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        dependency.idValue = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        dependency.userRole = MobiquityconsumerConstants.USERROLE
        dependency.isChannelApp = false
        // A null tab or any tab other than 4 gives false.
        dependency.isOrderHistory = selectedTab == 4

        TransactionhistoryRouter.transactionhistoryFilterCountCallback = object : TransactionhistoryFilterCountCallback {
            override fun onFilterCountUpdated(filterCount: Int) {
                // Each change in the filter count reaches the activity so it can recolour its
                // filter icon.
                activity.updateColorOfFilterIcon(filterCount)
            }
        }

        TransactionhistoryRouter.initOrderHistory(dependency)
        TransactionhistoryRouter.orderHistoryFilName = "orderhistoryfiltertypes.json"
        TransactionhistoryRouter.walletHistoryFilName =
            "wallethistoryfiltertypes.json"
        // filename is given the wallet history file in both tab cases, even when isOrderHistory is
        // true.
        TransactionhistoryRouter.filename = "wallethistoryfiltertypes.json"

        TransactionhistoryRouter.startTransactionFilterFromFilename()
    }
}
