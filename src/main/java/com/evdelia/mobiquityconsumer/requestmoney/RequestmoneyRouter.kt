/*
 * Builds the request-money module's dependency from app constants and SDK settings, wires a
 * tooltip callback to app preferences, and hands both to the shared request-money router before
 * opening it on the held activity. The class also serves as the add-money callback, which forwards
 * to the bank-to-wallet screen.
 */
package com.evdelia.mobiquityconsumer.requestmoney

import androidx.fragment.app.FragmentActivity
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.mobiquityrequestmoneycore.RequestmoneycoreDependency
import com.evdelia.mobiquityrequestmoneycore.RequestmoneycoreRouter
import com.evdelia.mobiquityrequestmoneycore.requestmoneyanimation.RequestmoneyanimationViewcallback
import com.evdelia.mobiquityrequestmoneycore.requestmoneyinputamount.RequestmoneyinputamountAddmoneyCallback

class RequestmoneyRouter(private val activity: FragmentActivity) : RequestmoneyinputamountAddmoneyCallback {

    /**
     * Satisfies the add-money callback by opening the bank-to-wallet flow on the same activity
     * this router was built with.
     */
    override fun addMoney() {
        AppRouter.openBankToWallet(activity)
    }

    fun startRequestMoney(){
        val dependency = RequestmoneycoreDependency()
        dependency.addFavServiceId = MobiquityconsumerConstants.P2P
        dependency.requestMoneyRegisterInitiator = "receiver"
        dependency.requestMoneyReceiverIdType = MobiquityconsumerConstants.IDTYPE
        dependency.requestMoneySenderIdType = MobiquityconsumerConstants.IDTYPE
        dependency.requestedServiceCode = MobiquityconsumerConstants.P2P
        // The fee lookup uses the GETFEES code while the requested service itself is P2P, the same
        // code given for favourites above.
        dependency.serviceCode = MobiquityconsumerConstants.GETFEES
        dependency.externalReferenceId = MobiquityconsumerConstants.EXTERNALID
        dependency.transactionMode = MobiquityconsumerConstants.TRANSACTIONMODE
        dependency.amountMaxLength = CoreSDK.getInstance().amountMaxLength
        dependency.showClass = LandingActivity::class.java
        dependency.showAnimation = true
        dependency.workspaceIdUserinfo = MobiquityconsumerConstants.SUBSCRIBER_TEXT
        dependency.unRegErrorCode = "AUTH_06"
        // Saves each tooltip-shown report, so the read below restores that state on the next
        // launch.
        RequestmoneycoreRouter.setRequestmoneyAnimationViewCallBack(object : RequestmoneyanimationViewcallback {
            override fun toolTipShown(isTooltipShown: Boolean) {
                AppSharedPreference.putBoolean(AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN, isTooltipShown)
            }
        })
        RequestmoneycoreRouter.isToolTipShown = AppSharedPreference.getBoolean(AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN)
        // Runs after the dependency and tooltip state are set, and favourites are configured only
        // after it.
        RequestmoneycoreRouter.init(activity, dependency)
        RequestmoneycoreRouter.setFavouritesDependency()
    }

}
