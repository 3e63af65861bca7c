/*
 * AppRouter is a single object that sends each feature request to that feature's router, handing
 * it the host FragmentActivity. It also sets up string-keyed link routes through Approuter in two
 * sets, one from the splash screen and one from the landing screen. Each route's handler opens a
 * flow and calls Utility.resetIntentData(). The walletStatements route finds a wallet by currency
 * and type in MoneyPlatformDataManager and falls back to landing tab 0 when the link can't be
 * resolved. Three builder methods return MobiquityTransactionStatusInfoModel button configurations
 * for transaction status screens, each pairing a label, an icon and an action.
 */
package com.evdelia.mobiquityconsumer.router

import android.graphics.drawable.Drawable

import androidx.fragment.app.FragmentActivity

import com.evdelia.coresdk.approuter.Approuter
import com.evdelia.dbxpaccountsdk.AccountSDK
import com.evdelia.dbxpaccountsdk.account.model.AccountDependency
import com.evdelia.mobiquitychanneluser.postpaid.PostpaidRouter
import com.evdelia.mobiquityconsumer.R
import com.evdelia.mobiquityconsumer.banktowallet.BanktowalletRouter
import com.evdelia.mobiquityconsumer.billpay.NdpcBillpayRouter
import com.evdelia.mobiquityconsumer.changelanguage.ChangelanguageRouter
import com.evdelia.mobiquityconsumer.changepin.ChangepinRouter
import com.evdelia.mobiquityconsumer.contactsupport.ContactsupportRouter
import com.evdelia.mobiquityconsumer.electricity.ElectricityRouter
import com.evdelia.mobiquityconsumer.internetrecharge.IRechargeRouter
import com.evdelia.mobiquityconsumer.intrawallettransfer.IntrawallettransferRouter
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.landing.LandingRouter
import com.evdelia.mobiquityconsumer.lms_pwa.PwaRouter
import com.evdelia.mobiquityconsumer.login.LoginRouter
import com.evdelia.mobiquityconsumer.ndpcPaymentMethod.NDPCPaymentMethodRouter
import com.evdelia.mobiquityconsumer.paymerchant.PaymerchantRouter
import com.evdelia.mobiquityconsumer.pendingtransactions.PendingtransactionsRouter
import com.evdelia.mobiquityconsumer.recharge.RechargeRouter
import com.evdelia.mobiquityconsumer.referralcode.ReferralcodeRouter
import com.evdelia.mobiquityconsumer.requestmoney.RequestmoneyRouter
import com.evdelia.mobiquityconsumer.savingsclub.SavingsclubRouter
import com.evdelia.mobiquityconsumer.security.SecurityRouter
import com.evdelia.mobiquityconsumer.securityquestion.SecurityquestionCoreRouter
import com.evdelia.mobiquityconsumer.selfregistration.Selfregistration
import com.evdelia.mobiquityconsumer.sendmoney.SendmoneyRouter
import com.evdelia.mobiquityconsumer.settings.SettingsRouter
import com.evdelia.mobiquityconsumer.transactionhistory.TransactionhistoryRouter
import com.evdelia.mobiquityconsumer.tvrecharge.TVRechargeRouter
import com.evdelia.mobiquityconsumer.util.Utility
import com.evdelia.mobiquityconsumer.wallettobank.WallettobankRouters
import com.evdelia.mobiquityconsumer.webviewbuilder.WebviewbuilderRouter
import com.evdelia.mobiquityconsumer.withdrawcash.WithdrawcashRouter
import com.evdelia.mobiquityselfregistrationcore.register.RegisterDataModel
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.transactionconfirmationcore.transactionstatus.model.MobiquityTransactionStatusInfoModel
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionStatusType
import com.evdelia.walletbalancecore.walletbalance.model.WalletbalanceModel

/**
 * Entry points that open the app's feature flows and register deep-link routes
 */
object AppRouter {

    fun openLogin(activity: FragmentActivity) {
        LoginRouter(activity).openLogin()
    }

    /**
     * Same login entry as openLogin, except the registration data is handed to LoginRouter so the
     * login flow can use what the user just registered.
     */
    fun openLoginFromRegister(
        activity: FragmentActivity,
        registerDataModel: RegisterDataModel
    ) {
        LoginRouter(activity).openLoginFromRegister(registerDataModel)
    }

    fun openVerifyUser(activity: FragmentActivity) {
        // The activity goes both to the LoginRouter constructor and to openVerifyUser itself.
        LoginRouter(activity).openVerifyUser(activity)
    }

    fun openContactSupport(activity: FragmentActivity) {
        ContactsupportRouter().setContactSupportDependency(activity)
    }

    fun openNDPCPaymentMethod(activity: FragmentActivity) {
        NDPCPaymentMethodRouter(activity).setPaymentMethodDependency()
    }

    /**
     * selectedBottomMenuId picks the landing tab to show. This object passes 0 from
     * onInvalidLinkClicked, 4 from the view-transaction model and 5 from the view-statement model.
     */
    fun openLandingActivity(activity: FragmentActivity, selectedBottomMenuId: Int) {
        LandingRouter(activity).startLandingActivity(selectedBottomMenuId)
    }

    fun openSecurity(activity: FragmentActivity) {
        SecurityRouter(activity).startSecurityListing()
    }

    fun openPendingTransctions(activity: FragmentActivity) {
        PendingtransactionsRouter(activity).setPendingtransactionsDependency()
    }

    fun openBankToWallet(activity: FragmentActivity) {
        BanktowalletRouter(activity).startAddMoney()
    }

    fun openWalletToBank(activity: FragmentActivity) {
        WallettobankRouters(activity).startTransferMoney()
    }

    fun openNdpcBillpay(activity: FragmentActivity) {
        NdpcBillpayRouter().setNdpcBillPayDependency(activity)
    }

    fun openSavingsClub(activity: FragmentActivity) {
        SavingsclubRouter().launchSavingsClub(activity)
    }

    fun openBillpayPostpaid(activity: FragmentActivity) {
        PostpaidRouter().setPostpaidDependency(activity)
    }

    fun openBillpayElectricity(activity: FragmentActivity) {
        ElectricityRouter().setElectricityDependency(activity)
    }

    fun openRecharge(activity: FragmentActivity) {
        RechargeRouter().startRecharge(activity)
    }

    fun openIRecharge(activity: FragmentActivity) {
         IRechargeRouter().setInternetBillPayDependency(activity)
    }

    fun openTVRecharge(activity: FragmentActivity) {
        TVRechargeRouter().setTVBillPayDependency(activity)
    }

    fun openChangepin(activity: FragmentActivity) {
        ChangepinRouter(activity).startChangepin()
    }

    fun openChangeLanguage(activity: FragmentActivity) {
        ChangelanguageRouter(activity).startChangelanguage()
    }

    fun openSendMoney(activity: FragmentActivity) {
        SendmoneyRouter(activity).startSendMoney()
    }

    fun openWithdrawCash(activity: FragmentActivity) {
        WithdrawcashRouter(activity).startWithdrawCash()
    }

    fun openSelfRegistration(activity: FragmentActivity) {
        Selfregistration(activity).startSelfRegistration()
    }

    fun openSecurityQuestion(activity: FragmentActivity) {
        SecurityquestionCoreRouter(activity).startSecurityQuestion()
    }

    fun openReferralCode(activity: FragmentActivity) {
        ReferralcodeRouter(activity).initReferralCode()
    }

    fun openLoyalty(activity: FragmentActivity) {
        PwaRouter(activity).startPwaActivity()
    }

    /**
     * Fills an AccountDependency with the wallet's currency code and wallet type before opening
     * the statement. The AccountSDK dependency must be set first, because the statement screen
     * opened next would otherwise see whatever wallet was set before.
     */
    fun openWalletDetails(activity: FragmentActivity,walletbalanceModel: WalletbalanceModel,walletColor: Drawable ) {
        val dependency = AccountDependency().apply {
            currencyId = walletbalanceModel.walletCurrencyCode
            walletType = walletbalanceModel.walletTypeId
        }
        AccountSDK.setExportDependency(dependency)
        // walletColor is passed through as the drawable for the statement view.
        // openWalletStatement always supplies the same gradient here.
        TransactionhistoryRouter(activity).setWalletStatement(walletbalanceModel,walletColor)
    }

    fun openUpdateSecurityQuestion(activity: FragmentActivity) {
        SecurityquestionCoreRouter(activity).startUpdateSecurity()
    }

    fun openTransactionContactSupport(activity: FragmentActivity) {
        ContactsupportRouter().openContactSupportFromTransaction(activity)
    }

    /**
     * Forwards every argument unchanged. urlActions is a string-to-string map that
     * WebviewbuilderRouter interprets.
     */
    fun startWebViewBuilder(requireActivity: FragmentActivity, url: String, headerTitle: String, transactionFlag: Boolean, urlActions: Map<String, String>) {
        WebviewbuilderRouter().openWebviewBuilder(requireActivity,url,headerTitle,transactionFlag,urlActions)
    }

    fun openSettingsListing(activity: FragmentActivity) {
        SettingsRouter(activity).startSettingsListing()
    }

    fun openRequestMoney(activity: FragmentActivity) {
        RequestmoneyRouter(activity).startRequestMoney()
    }

    fun openIntrawalletTransfer(activity: FragmentActivity,walletbalanceModel: WalletbalanceModel,toWalletbalanceModel: WalletbalanceModel) {
        // Called on IntrawallettransferRouter itself, with no instance built, passing both the
        // source and the destination wallet models.
        IntrawallettransferRouter.setIntrawalletTransferDependency(
                activity,
                walletbalanceModel,
                toWalletbalanceModel
            )
    }

    fun startPayMerchant(activity: FragmentActivity) {
        PaymerchantRouter(activity).openPaymerchant()
    }

    /**
     * Each Builder pairs a route key with a handler lambda, and build() is called on it; the
     * result is not kept. Every handler here opens its flow first and calls
     * Utility.resetIntentData() only afterwards. The keys are matched by Approuter exactly as
     * written, so a renamed key stops its link from resolving. The lambdas capture the activity
     * given here, so that activity is the one later routes open from.
     */
    fun registerRoutesFromSplash(activity: FragmentActivity) {
        Approuter.Builder("RMON") {
            openRequestMoney(activity)
            Utility.resetIntentData()
        }.build()
        Approuter.Builder("CASHOUTRT") {
            openWithdrawCash(activity)
            Utility.resetIntentData()
        }.build()
        Approuter.Builder("P2P") {
            openSendMoney(activity)
            Utility.resetIntentData()
        }.build()
        Approuter.Builder("RC") {
            openRecharge(activity)
            Utility.resetIntentData()
        }.build()
        Approuter.Builder("IRC") {
            openIRecharge(activity)
            Utility.resetIntentData()
        }.build()
        Approuter.Builder("TVRC") {
            openTVRecharge(activity)
            Utility.resetIntentData()
        }.build()
        Approuter.Builder("CBWREQ") {
            openBankToWallet(activity)
            Utility.resetIntentData()
        }.build()
        Approuter.Builder("CWBREQ") {
            openWalletToBank(activity)
            Utility.resetIntentData()
        }.build()
        Approuter.Builder("MERCHPAY") {
            startPayMerchant(activity)
            Utility.resetIntentData()
        }.build()
        Approuter.Builder("pendingTransactions") {
            openPendingTransctions(activity)
            Utility.resetIntentData()
        }.build()
        Approuter.Builder("BILLPAY") {
            openNdpcBillpay(activity)
            Utility.resetIntentData()
        }.build()
    }

    /**
     * These routes use landing-screen behaviour, such as the omsStatements cast to
     * LandingActivity, so they are set up separately from the splash routes.
     */
    fun registerRoutesFromLanding(activity: FragmentActivity) {
        Approuter.Builder("walletStatements") {
            // Unlike the splash routes, the intent data is reset before the handler does any work,
            // so it is reset even when the link turns out to be invalid.
            Utility.resetIntentData()
            // it is the link's parameter map. Both "currency" and "wallet" must be present; if
            // either is missing, the user goes to landing tab 0.
            if (it["currency"] != null && it["wallet"] != null) {
                var wallet: MobiquityUserWallet? = null
                // The loop scans the whole list with no break. If several wallets match, the last
                // one wins; for example, if the second and third of three wallets match, the third
                // is used. If none match, wallet stays null and openWalletStatement falls back to
                // the landing screen.
                for (wallet1 in MoneyPlatformDataManager.getMobiquityUserWalletList()) {
                    // Both fields are compared as values with ==, so the match is exact and
                    // case-sensitive.
                    if (wallet1.getWalletCurrencyCode() == it["currency"] && wallet1.getWalletTypeId() == it["wallet"]) {
                        wallet = wallet1
                    }
                }
                openWalletStatement(wallet,activity)
            } else {
                onInvalidLinkClicked(activity)
            }
        }.build()
        // The handler casts the activity to LandingActivity, so it throws ClassCastException if
        // these routes were set up with any other activity.
        Approuter.Builder("omsStatements"){
            (activity as LandingActivity).openOrderHistory(4)
            // After the as-cast above, Kotlin smart-casts activity, so handleBottomTabs is called
            // without casting again. Tab 4 is selected to match the order history just opened.
            activity.handleBottomTabs(4)
            Utility.resetIntentData()
        }.build()
    }

    /**
     * Turns the wallet into a WalletbalanceModel with Utility and opens its details with a fixed
     * gradient background. A null wallet, meaning no match or a bad link, goes to landing tab 0
     * instead.
     */
    internal fun openWalletStatement(mobiquityUserWallet: MobiquityUserWallet ?, activity: FragmentActivity) {
        if (mobiquityUserWallet != null) {
            val walletbalancemodel =
                Utility.getWalletbalancemodel(mobiquityUserWallet)
            // The !! throws NullPointerException if getDrawable returns null for this resource.
            var drawable = activity.getDrawable(R.drawable.walletbalance_gradient_one)!!
            openWalletDetails(activity,walletbalancemodel,drawable)

        } else {
            onInvalidLinkClicked(activity)
        }
    }

    /**
     * The single fallback for unusable links: it reopens the landing screen on tab 0.
     */
    internal fun onInvalidLinkClicked(activity: FragmentActivity) {
        openLandingActivity(activity,0)
    }

    /**
     * Contact support model for transaction variant view
     */
    fun getContactSupportModel(): MobiquityTransactionStatusInfoModel {

        val model = MobiquityTransactionStatusInfoModel()
        model.buttonLabelInt = R.string.transaction_contactsupport_label
        // The action receives the status screen's activity. It opens contact support and then
        // finishes that activity, so going back does not return to the status screen.
        model.buttonAction = {
            openTransactionContactSupport(it)
            it.finish()
        }
        model.buttonImageName = R.drawable.transaction_contact_support

        return model
    }

    /**
     * View transaction model that opens the landing screen on bottom tab 4
     */
    fun getViewTransactionModel(): MobiquityTransactionStatusInfoModel {

        val model = MobiquityTransactionStatusInfoModel()
        model.buttonLabelInt = R.string.transaction_viewtransaction_label
        // Opens landing on tab 4 but, unlike the contact-support action, does not finish the
        // calling activity.
        model.buttonAction = { fragmentActivity ->
            openLandingActivity(fragmentActivity,4)
        }
        model.buttonImageName = R.drawable.transaction_viewstatement_icon

        return model
    }

    /**
     * View statement model that opens the landing screen on bottom tab 5
     */
    fun getViewStatementModel(): MobiquityTransactionStatusInfoModel {

        val model = MobiquityTransactionStatusInfoModel()
        model.buttonLabelInt = R.string.transaction_viewstatement_label

        // Only the activity is used; accountNumber, currency and transactionType are ignored, so
        // every statement button goes to tab 5 whatever the transaction. activity!! throws if the
        // caller passes null.
        model.setButtonActionWithCurrency { activity: FragmentActivity?, accountNumber: String?, currency: String?, transactionType: TransactionStatusType ->
            openLandingActivity(activity!!, 5)
        }
        model.buttonImageName = R.drawable.transaction_viewstatement_icon
        return model
    }

}
