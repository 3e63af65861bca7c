/*
 * Opens the merchant payment flow of the paymerchantfmacore module. First it prepares the platform
 * payment data for the "MERCHPAYOAP" service flow and starts the home screen. It then fills a
 * PaymerchantDependency from constants and the money user info, and wires the module's router. The
 * tooltip flag goes both ways through AppSharedPreference: it is read into the module before init
 * and written back by the animation callback. init runs before setFavouritesDependency and
 * startActivity.
 */
package com.evdelia.mobiquityconsumer.paymerchant

import androidx.fragment.app.FragmentActivity
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.home.HomeRouter
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.mobiquityconsumer.util.Utility
import com.evdelia.paymerchantfmacore.PaymerchantDependency
import com.evdelia.paymerchantfmacore.paymerchantanimation.PaymerchantanimationViewcallback
import com.evdelia.platformsdk.data.PlatformDataManager

class PaymerchantRouter(private val activity: FragmentActivity) {

    fun openPaymerchant() {
        Utility.initMoneyPlatformPaymentDataManager(activity, "MERCHPAYOAP")
        val dependency = PaymerchantDependency()
        // Home starts before the merchant flow, which is launched at the very end of this method.
        HomeRouter(activity).startHome()
        dependency.getFeesType = "GETFEES"
        dependency.paymerchanttype = "MERCHPAY"
        dependency.serviceFlowId = "MERCHPAYOAP"
        dependency.language1 = PlatformDataManager.getMoneyUserInfo().userLanguage
        dependency.msisdn = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        dependency.showClass = LandingActivity::class.java
        dependency.showAnimation = true
        dependency.initiator = "sender"
        dependency.userRole = MobiquityconsumerConstants.USERROLE
        dependency.serviceFlowId = "MERCHPAYOAP"
        dependency.workspaceIdUserinfo = "BUSINESS"
        // The fully qualified name tells the module's router apart from this class of the same
        // name. When the balance is insufficient, the user is sent to bank-to-wallet.
        com.evdelia.paymerchantfmacore.PaymerchantRouter.actionOnInsufficientBalance = {
            AppRouter.openBankToWallet(activity)
        }
        com.evdelia.paymerchantfmacore.PaymerchantRouter.setPaymerchantAnimationViewCallBack(object : PaymerchantanimationViewcallback {
            override fun toolTipShown(isTooltipShown: Boolean) {
                AppSharedPreference.putBoolean(AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN, isTooltipShown)
            }
        })
        com.evdelia.paymerchantfmacore.PaymerchantRouter.isToolTipShown =
            AppSharedPreference.getBoolean(AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN)
        com.evdelia.paymerchantfmacore.PaymerchantRouter.init(dependency)
        com.evdelia.paymerchantfmacore.PaymerchantRouter.setFavouritesDependency()
        com.evdelia.paymerchantfmacore.PaymerchantRouter.startActivity(activity)
    }
}
