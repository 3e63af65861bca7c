package com.evdelia.mobiquityconsumer.banktowallet

import androidx.fragment.app.FragmentActivity

import com.evdelia.banktowalletcore.BanktowalletDependency
import com.evdelia.banktowalletcore.addmoney.AddmoneyFlowCallback
import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletEndpointConstants
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.platformsdk.data.PlatformDataManager

/**
 * The activity is kept for the addBank callback, which can fire after startAddMoney has returned.
 */
class BanktowalletRouter(private val activity: FragmentActivity) {

    fun startAddMoney() {
        com.evdelia.banktowalletcore.BanktowalletRouter.debugOrReleaseFlag = false

        var addMoneyDependency = BanktowalletDependency()
        addMoneyDependency.setShowClass(LandingActivity::class.java)
        addMoneyDependency.setIdType("mobileNumber")
        addMoneyDependency.setNicBankID("CARDPAY")
        addMoneyDependency.setAddmoneyFlowCallback(object : AddmoneyFlowCallback {
            override fun addBank() {
                AppRouter.openNDPCPaymentMethod(activity);
            }
        });
        // These endpoints are static fields, written on every start and before the add-money
        // activity is launched.
        GetBankToWalletEndpointConstants.MOBILE_BANKING_ENDPOINT =
            "https://mobile.bank.example/"
        GetBankToWalletEndpointConstants.INTERNET_BANKING_ENDPOINT =
            "https://internet.bank.example/"
        GetBankToWalletEndpointConstants.CONNECTIPS_TXN_DETAILS_ENDPOINT =
            "https://login.connectips.com/"

        addMoneyDependency.setWEB_BASE_URL_CONNECT_IPS("https://login.connectips.com/connectipswebgw/loginpage");
        addMoneyDependency.setWEB_BASE_URL_MOBILE_BANKING(
            "https://mobile.bank.example/thirdparty-merchant-payment-web");
        addMoneyDependency.setWEB_BASE_URL_INTERNET_BANKING("https://internet.bank.example/epay.xhtml");
        addMoneyDependency.setWEB_BASE_URL_CARD("https://secureacceptance.cybersource.com/pay");
        addMoneyDependency.setWEB_BASE_URL_NPS("https://gateway.nepalpayment.com/payment/index")
        // The API token is read from the current user data at launch time, not cached here.
        addMoneyDependency.setBankToWalletApiToken(PlatformDataManager.getUserDataModel().apiToken)
        // The same instrument ID serves both the transaction and the fee lookup.
        com.evdelia.banktowalletcore.BanktowalletRouter.instrumentId = "IN211203.1342.795052"
        com.evdelia.banktowalletcore.BanktowalletRouter.getFeesInstrumentId = "IN211203.1342.795052"
        // The dependency must be complete before initDependency, and the bank list is set up
        // before the activity starts.
        com.evdelia.banktowalletcore.BanktowalletRouter.initDependency(addMoneyDependency)
        com.evdelia.banktowalletcore.BanktowalletRouter.setFetchBankListSDK();
        com.evdelia.banktowalletcore.BanktowalletRouter.startAddMoneyActivity()
        // The flag is reset only after startAddMoneyActivity has been called.
        com.evdelia.banktowalletcore.BanktowalletRouter.isInternetBankFlow = false
    }
}
