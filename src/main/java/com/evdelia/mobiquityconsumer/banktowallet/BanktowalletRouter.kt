/*
 * Configures and launches the bank-to-wallet add-money flow. startAddMoney fills a dependency with
 * the landing screen class and the id type. It adds gateway web addresses built from the core SDK
 * base URL, connectIPS values read from string resources, return paths and the user's API token.
 * It also sets several static fields on the bank-to-wallet router and the endpoint constants. The
 * dependency is registered and the bank-list fetch is set up before the add-money activity starts.
 */
package com.evdelia.mobiquityconsumer.banktowallet

import androidx.fragment.app.FragmentActivity

import com.evdelia.banktowalletcore.BanktowalletDependency
import com.evdelia.banktowalletcore.addmoney.AddmoneyFlowCallback
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletEndpointConstants
import com.evdelia.mobiquityconsumer.R
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.platformsdk.data.PlatformDataManager

/**
 * The activity is kept for the addBank callback, which opens the payment-method screen from it,
 * and for reading string resources.
 */
class BanktowalletRouter(private val activity: FragmentActivity) {

    fun startAddMoney() {
        com.evdelia.banktowalletcore.BanktowalletRouter.debugOrReleaseFlag = false

        var addMoneyDependency = BanktowalletDependency()
        addMoneyDependency.setShowClass(LandingActivity::class.java)
        addMoneyDependency.setIdType("mobileNumber")
        addMoneyDependency.setNicBankID("CARDPAY")
        // Adding a bank from inside the flow hands off to this app's payment-method screen.
        addMoneyDependency.setAddmoneyFlowCallback(object : AddmoneyFlowCallback {
            override fun addBank() {
                AppRouter.openNDPCPaymentMethod(activity);
            }
        });
        // All four endpoint constants point at the core SDK base URL, and each web address and
        // return path below appends its own path to that same base.
        GetBankToWalletEndpointConstants.MOBILE_BANKING_ENDPOINT =
            CoreSDK.getInstance().baseUrl
        GetBankToWalletEndpointConstants.INTERNET_BANKING_ENDPOINT =
            CoreSDK.getInstance().baseUrl
        GetBankToWalletEndpointConstants.CONNECTIPS_TXN_DETAILS_ENDPOINT =
            CoreSDK.getInstance().baseUrl
        GetBankToWalletEndpointConstants.NPS_BANKLIST_PROSSESID_SERVICE_ENDPOINT = CoreSDK.getInstance().baseUrl

        addMoneyDependency.setWEB_BASE_URL_CONNECT_IPS(CoreSDK.getInstance().baseUrl + "connectipswebgw/loginpage");
        addMoneyDependency.setWEB_BASE_URL_MOBILE_BANKING(
            CoreSDK.getInstance().baseUrl + "thirdparty-merchant-payment-web");
        addMoneyDependency.setWEB_BASE_URL_INTERNET_BANKING(CoreSDK.getInstance().baseUrl + "epay.xhtml");
        addMoneyDependency.setWEB_BASE_URL_CARD(CoreSDK.getInstance().baseUrl + "pay");
        addMoneyDependency.setWEB_BASE_URL_NPS(CoreSDK.getInstance().baseUrl + "payment/index")
        // The merchant's connectIPS registration and the key that signs its payments.
        addMoneyDependency.CONNECTIPSMERCHANTID = activity.getString(R.string.mobiquityconsumer_connectips_merchant_id)
        addMoneyDependency.CONNECTIPSAPPID = activity.getString(R.string.mobiquityconsumer_connectips_app_id)
        addMoneyDependency.setKeyConnect(activity.getString(R.string.mobiquityconsumer_connectips_key))
        // The merchant's own pages, where the banks and gateways send the user back.
        addMoneyDependency.setEBankingRU(CoreSDK.getInstance().baseUrl + "merchant/return")
        addMoneyDependency.setMBankingRU(CoreSDK.getInstance().baseUrl + "merchant/return")
        addMoneyDependency.setNpsPayPath(CoreSDK.getInstance().baseUrl + "nps/paid")
        addMoneyDependency.setNpsCancelPath(CoreSDK.getInstance().baseUrl + "nps/cancelled")
        addMoneyDependency.setCardSuccessPath(CoreSDK.getInstance().baseUrl + "card/receipt")
        addMoneyDependency.setCardCancelPath(CoreSDK.getInstance().baseUrl + "card/cancel")
        // The current user's API token, read from the platform data model when the flow starts.
        addMoneyDependency.setBankToWalletApiToken(PlatformDataManager.getUserDataModel().apiToken)
        // One instrument id serves both the payment and the fee lookup.
        com.evdelia.banktowalletcore.BanktowalletRouter.instrumentId = "IN211203.1342.795052"
        com.evdelia.banktowalletcore.BanktowalletRouter.getFeesInstrumentId = "IN211203.1342.795052"
        // The dependency is registered before the bank-list fetch is set up and before the
        // activity is started.
        com.evdelia.banktowalletcore.BanktowalletRouter.initDependency(addMoneyDependency)
        com.evdelia.banktowalletcore.BanktowalletRouter.setFetchBankListSDK();
        com.evdelia.banktowalletcore.BanktowalletRouter.startAddMoneyActivity()
        // The internet-banking flag is cleared only after the activity has been started.
        com.evdelia.banktowalletcore.BanktowalletRouter.isInternetBankFlow = false
    }
}
