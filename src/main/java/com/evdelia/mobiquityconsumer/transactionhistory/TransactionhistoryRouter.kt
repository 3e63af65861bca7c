/*
 * Hands the signed-in money user over to the transaction-history library and opens its screens.
 * Each method fills a TransactionhistoryDependency from PlatformDataManager's user info. It then
 * configures the library's singleton TransactionhistoryRouter and starts one of that library's
 * activities. Back presses in both flows return to the landing activity through AppRouter, with a
 * different argument for each flow.
 */
package com.evdelia.mobiquityconsumer.transactionhistory

import android.graphics.drawable.Drawable

import androidx.fragment.app.FragmentActivity

import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.transactionhistoryfma.TransactionhistoryDependency
import com.evdelia.walletbalancecore.walletbalance.model.WalletbalanceModel

/**
 * Holds the activity that the back-press and customer-support lambdas capture, so those callbacks
 * keep a reference to it after the library screen opens.
 */
class TransactionhistoryRouter(private val activity: FragmentActivity) {

    /**
     * Opens the statement for one wallet. The balance model is copied field by field into a new
     * MobiquityUserWallet stored on the library router, so any field not copied here keeps that
     * object's defaults.
     */
    fun setWalletStatement(walletbalanceModel: WalletbalanceModel, walletColor: Drawable) {
        val dependency = TransactionhistoryDependency().apply {
            msisdn = PlatformDataManager.getMoneyUserInfo().userMobileNumber
            // Both the msisdn and the identifier value are the user's mobile number.
            idValue = PlatformDataManager.getMoneyUserInfo().userMobileNumber
            userRole = MobiquityconsumerConstants.USERROLE
            language = PlatformDataManager.getMoneyUserInfo().userLocale
            bearerCode = "USSD"
            this.walletColor = walletColor
            // Statement count and filter date pattern are fixed: five entries and a day-month-year
            // format.
            walletStatementCount = 5
            filterDateFormat = "dd-MM-yyyy"
            onBackPressAction = {
                AppRouter.openLandingActivity(activity, 3)
            }
        }
        com.evdelia.transactionhistoryfma.TransactionhistoryRouter.apply {
            mobiquityUserWallet = MobiquityUserWallet().apply {
                walletCurrencyName = walletbalanceModel.walletCurrencyName
                walletCurrencyShortName = walletbalanceModel.walletCurrencyShortName
                walletCurrencySymbol = walletbalanceModel.walletCurrencySymbol
                walletBalance = walletbalanceModel.walletBalance
                walletName = walletbalanceModel.walletName
                walletCurrencyCode = walletbalanceModel.walletCurrencyCode
                walletTypeId = walletbalanceModel.walletTypeId
                walletFicAmount = walletbalanceModel.walletFicAmount
                walletFrozenAmount = walletbalanceModel.walletFrozenAmount
            }
            // Customer support opens the contact screen through the same captured activity.
            setTransactionhistoryCallback(object :
                com.evdelia.transactionhistoryfma.transactionhistory.TransactionhistoryCallback {
                override fun onCustomerSupportClicked() {
                    AppRouter.openContactSupport(activity)
                }

                override fun hideMenus() {
                }

                override fun showMenus() {

                }
            })

            // The dependency is handed over before the filter file is named and loaded and before
            // the activity starts, so the library router already holds it when its screen opens.
            init(dependency)
            filename = "transactionfiltertypes.json"
            startTransactionFilterFromFilename()
            startTransactionhistoryActivity(activity)
        }
    }

    /**
     * Opens the statement for one currency and product. A null currencyCode or productId throws a
     * NullPointerException at its !! while the dependency is built. A null fragmentActivity throws
     * only after initOrderHistory has already run.
     */
    fun openTransactionStatement(currencyCode: String?, productId: String?, fragmentActivity: FragmentActivity?) {
        com.evdelia.transactionhistoryfma.TransactionhistoryRouter.apply {
            val dependency = TransactionhistoryDependency().apply {
                msisdn = PlatformDataManager.getMoneyUserInfo().userMobileNumber
                idValue = PlatformDataManager.getMoneyUserInfo().userMobileNumber
                userRole = MobiquityconsumerConstants.USERROLE
                language = PlatformDataManager.getMoneyUserInfo().userLocale
                bearerCode = "USSD"
                this.currency = currencyCode!!
                this.productId = productId!!
                this.isFromTransaction = true
                // The back action uses the constructor's activity, not the fragmentActivity
                // parameter that launches the screen.
                onBackPressAction = {
                    AppRouter.openLandingActivity(activity, 1)
                }
            }

            // This flow uses initOrderHistory instead of init, sets isFromTransaction, and names
            // no filter file.
            initOrderHistory(dependency)
            com.evdelia.transactionhistoryfma.TransactionhistoryRouter.startTransactionstatementsActivity(fragmentActivity!!)
        }
    }
}
