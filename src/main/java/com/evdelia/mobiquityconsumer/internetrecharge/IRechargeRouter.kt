/*
 * Starts the internet bill-payment flow for the logged-in user. It builds the flow's dependency
 * from fixed constants and from PlatformDataManager's current user. It then writes two entries
 * into the router's shared additionalParams map and starts the flow. All user values are read at
 * call time, so the method must run after log-in has filled the user info.
 */
package com.evdelia.mobiquityconsumer.internetrecharge

import androidx.fragment.app.FragmentActivity

import com.evdelia.irechargefma.InternetBillPayDependency
import com.evdelia.irechargefma.InternetBillPayRouter
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.platformsdk.data.PlatformDataManager

/**
 * Opens the internet bill payment for the logged-in user, as TVRechargeRouter opens the TV one.
 */
class IRechargeRouter {
    fun setInternetBillPayDependency(activity: FragmentActivity) {
        // Language, mobile number and user id are copied when the method runs, so a later change
        // to the user info does not reach this flow.
        val internetBillPayDependency = InternetBillPayDependency().apply {
            serviceFlowKhaltiId = "PRABHUPAY"
            serviceFlowId = MobiquityconsumerConstants.PAYMERCHANT_SERVICEFLOW
            language1 = PlatformDataManager.getMoneyUserInfo().userLanguage
            msisdn = PlatformDataManager.getMoneyUserInfo().userMobileNumber
            showClass = LandingActivity::class.java
            showAnimation = true
            initiator = MobiquityconsumerConstants.SENDER
            senderUserRole = MobiquityconsumerConstants.USERROLE
            userid = PlatformDataManager.getMoneyUserInfo().userID
        }
        // additionalParams lives on InternetBillPayRouter itself. These puts replace any serviceId
        // and userId left there by an earlier call rather than adding duplicates.
        InternetBillPayRouter.additionalParams["serviceId"] = MobiquityconsumerConstants.BILLPAY_SERVICE_CODE
        InternetBillPayRouter.additionalParams["userId"] = PlatformDataManager.getMoneyUserInfo().userID
        InternetBillPayRouter.apply {
            // The stored flag decides whether the favourites tooltip is treated as already seen.
            // It is set before init so the flow starts with it.
            toolTipShown = AppSharedPreference.getBoolean(AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN)
            // init takes the dependency before the favourites setup and the start, which is the
            // order these three calls are made in here.
            init(internetBillPayDependency)
            setFavouritesDependency()
            startActivity(activity)
        }
    }
}
