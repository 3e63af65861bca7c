/*
 * Launches the bill pay module from the given activity with the signed-in user's details from
 * PlatformDataManager. Home is started first. A new BillPayDependency is then filled, and shared
 * BillPayRouter state is set: the extra params, the insufficient-balance action and the tooltip
 * callback and flag. Only after that are init, setFavouritesDependency and startActivity called,
 * in that order.
 */
package com.evdelia.mobiquityconsumer.billpay

import androidx.fragment.app.FragmentActivity
import com.evdelia.billpayfmacore.BillPayDependency
import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.billpayfmacore.billPayHomeAnimation.BillPayhomeanimationViewcallback
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.home.HomeRouter
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.platformsdk.data.PlatformDataManager

class NdpcBillpayRouter {

    fun setNdpcBillPayDependency(activity: FragmentActivity) {
        val billPayDependency = BillPayDependency()
        // Home is started before any bill pay setup, and bill pay itself is launched only at the
        // end of this method.
        HomeRouter(activity).startHome()

        billPayDependency.serviceFlowKhaltiId = "KHALTI"
        billPayDependency.serviceFlowId = "MERCHPAYOAP"
        billPayDependency.couponCodeStatus = true
        billPayDependency.language1 = PlatformDataManager.getMoneyUserInfo().userLanguage
        billPayDependency.msisdn = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        billPayDependency.showClass = LandingActivity::class.java
        billPayDependency.showAnimation = true
        billPayDependency.initiator = "sender"
        billPayDependency.senderUserRole = MobiquityconsumerConstants.USERROLE
        billPayDependency.userid = PlatformDataManager.getMoneyUserInfo().userID
        // additionalParams and the other BillPayRouter members set below are router state, not
        // part of the new dependency, so every call puts the same two keys again.
        BillPayRouter.additionalParams.put("serviceId", "BILLPAY")
        BillPayRouter.additionalParams.put("userId", PlatformDataManager.getMoneyUserInfo().userID)

        BillPayRouter.actionOnInsufficientBalance = { AppRouter.openBankToWallet(activity) }

        // The tooltip flag round-trips through AppSharedPreference: it is read into isToolTipShown
        // below and written back whenever the module reports a change.
        BillPayRouter.setPaymerchantAnimationViewCallBack(object : BillPayhomeanimationViewcallback {
            override fun toolTipShown(isTooltipShown: Boolean) {
                AppSharedPreference.putBoolean(AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN, isTooltipShown)
            }
        })

        BillPayRouter.isToolTipShown = AppSharedPreference.getBoolean(AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN)
        BillPayRouter.init(billPayDependency)
        BillPayRouter.setFavouritesDependency()
        BillPayRouter.startActivity(activity)
    }


}
