/*
 * Configures the module for recharging other numbers and starts it. Settings go two ways: as plain
 * values on a RechargeotherDependency, and as static fields and callbacks on RechargeotherRouter.
 * All of them are set before initDependency, setFavouritesDependency and startRechargeActivity
 * run, so the started screen sees them. Two callbacks write back into AppSharedPreference:
 * browse-plan responses as JSON, and the tooltip-shown flag.
 */
package com.evdelia.mobiquityconsumer.recharge

import androidx.fragment.app.FragmentActivity

import com.evdelia.browseplancore.browseplancore.BrowseplancoreOpeartorCallBack
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityconsumer.util.Utility
import com.evdelia.recharge.recharge.model.test.ServiceResponse
import com.evdelia.rechargeother.RechargeotherDependency
import com.evdelia.rechargeother.RechargeotherRouter
import com.evdelia.rechargeother.rechargeotheranimation.RechargeotheranimationViewcallback
import com.google.gson.Gson

class RechargeRouter {

    /**
     *
     * <p>Starts recharge module with custom configuration</p>
     *
     * @param activity FragmentActivity activity class
     */
    fun startRecharge(activity: FragmentActivity) {
        Utility.initMoneyPlatformPaymentDataManager(activity, "RC")
        val dependency = RechargeotherDependency()
        dependency.showClass = LandingActivity::class.java
        dependency.isShowFavorites = true
        dependency.showAnimation = true
        dependency.initiator = "sender"
        dependency.initiatorGetFee = "transactor"
        dependency.requestServiceCode = "CTMMOREQ"
        dependency.nickNameLength = "40"
        dependency.couponCodeStatus = true
        // Each browse-plan response is serialised with Gson and overwrites RECHARGE_JSON_STRING,
        // so only the latest one is kept.
        RechargeotherRouter.browseplancoreDependency.browseplancoreOpeartorCallBack = (object : BrowseplancoreOpeartorCallBack {
            override fun browsePlanList(browseplanResponse: ServiceResponse) {
                AppSharedPreference.putString(AppSharedPreference.Key.RECHARGE_JSON_STRING, Gson().toJson(browseplanResponse))
            }
        })
        RechargeotherRouter.isRechargeSelfFlow = false
        RechargeotherRouter.enableBrowsePlan = true
        // Matches numbers that begin with 984, 985, 986, 974, 975 or 976 followed by seven digits,
        // for example 9841234567, which is ten digits in all.
        RechargeotherRouter.rechargeOtherMsisdnRegex = "^(98[456]|97[456])\\d{7}"
        // The lambda holds this activity, which AppRouter uses to open the bank-to-wallet screen.
        RechargeotherRouter.actionOnInsufficientBalance = { AppRouter.openBankToWallet(activity) }
        RechargeotherRouter.rechargeotheranimationViewcallback = (object : RechargeotheranimationViewcallback {
            override fun toolTipShown(isTooltipShown: Boolean) {
                AppSharedPreference.putBoolean(AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN, isTooltipShown)
            }
        })
        // The callback above writes this flag and this line reads it back, so the tooltip state
        // carries over between launches.
        RechargeotherRouter.isToolTipShown = AppSharedPreference.getBoolean(AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN)
        RechargeotherRouter.initDependency(dependency)
        RechargeotherRouter.setFavouritesDependency()
        RechargeotherRouter.startRechargeActivity()
    }
}
