/*
 * Launches the TV bill-payment library for the signed-in money user. The home screen is started
 * first. A TVBillPayDependency and the library router's shared extra parameters are then filled
 * from PlatformDataManager. Finally the library router is initialised and its activity started.
 */
package com.evdelia.mobiquityconsumer.tvrecharge

import androidx.fragment.app.FragmentActivity

import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.home.HomeRouter
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.platformsdk.data.PlatformDataManager

class TVRechargeRouter {
    fun setTVBillPayDependency(activity: FragmentActivity) {
        val tvBillPayDependency =
            com.evdelia.tvrechargefma.TVBillPayDependency()

        // Home is started before the dependency is filled, so it is launched ahead of the bill-pay
        // screen.
        HomeRouter(activity).startHome()

        tvBillPayDependency.apply {
            serviceFlowKhaltiId = "PRABHUPAY"
            serviceFlowId = "MERCHPAYOAP"
            language1=PlatformDataManager.getMoneyUserInfo().userLanguage
            msisdn = PlatformDataManager.getMoneyUserInfo().userMobileNumber
            showClass = LandingActivity::class.java
            showAnimation = true
            initiator = "sender"
            senderUserRole = MobiquityconsumerConstants.USERROLE
            userid = PlatformDataManager.getMoneyUserInfo().userID

        }

        // additionalParams belongs to the library router object, so these assignments replace any
        // serviceId and userId values left from an earlier call.
        com.evdelia.tvrechargefma.TVBillPayRouter.additionalParams["serviceId"] =
            "BILLPAY"
        com.evdelia.tvrechargefma.TVBillPayRouter.additionalParams["userId"] =
            PlatformDataManager.getMoneyUserInfo().userID

        com.evdelia.tvrechargefma.TVBillPayRouter.apply {
            // The favourite-tooltip flag is read from shared preferences on every launch and is
            // set before init and startActivity run.
            toolTipShown =
                AppSharedPreference.getBoolean(AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN)
            init(tvBillPayDependency)
            setFavouritesDependency()
            startActivity(activity)
        }
    }
}
