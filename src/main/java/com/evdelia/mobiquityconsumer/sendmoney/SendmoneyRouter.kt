/*
 * Starts the send-money flow from a given activity by filling a SendmoneyDependency with
 * constants, then initialising the core send-money router with it. The class itself serves as the
 * add-money callback, so a request from the amount screen leads to the bank-to-wallet screen.
 * Whether the favourites tooltip was shown is stored in shared preferences: the stored value is
 * loaded before init, and the animation callback writes it back. Favourites setup runs only after
 * init.
 */
package com.evdelia.mobiquityconsumer.sendmoney

import androidx.fragment.app.FragmentActivity
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.mobiquitysendmoneycore.SendmoneyDependency
import com.evdelia.mobiquitysendmoneycore.sendmoneyanimation.SendmoneyanimationViewcallback
import com.evdelia.mobiquitysendmoneycore.sendmoneyinputamount.SendmoneyinputamountAddmoneyCallback
import com.evdelia.mobiquitysendmoneycore.SendmoneyRouter as SendmoneyCoreRouter

/**
 * Holds the launching activity so that addMoney can route from it long after startSendMoney
 * returns.
 */
class SendmoneyRouter(private val activity: FragmentActivity) : SendmoneyinputamountAddmoneyCallback {

    /**
     * Invoked by the core router once this instance is registered as its add-money callback; it
     * opens bank-to-wallet from the constructor's activity.
     */
    override fun addMoney() {
        AppRouter.openBankToWallet(activity)
    }

    fun startSendMoney() {
        val sendMoneyDependency = SendmoneyDependency()
        sendMoneyDependency.couponCodeStatus = true
        sendMoneyDependency.sendMoneyCurrency = MobiquityconsumerConstants.CURRENCY_CODE
        sendMoneyDependency.sendMoneyBearerCode = MobiquityconsumerConstants.USSD_CODE
        sendMoneyDependency.addFavServiceId = MobiquityconsumerConstants.P2P
        sendMoneyDependency.sendMoneyRegisterInitiator = MobiquityconsumerConstants.SENDER
        sendMoneyDependency.sendMoneyReceiverIdType = MobiquityconsumerConstants.IDTYPE
        sendMoneyDependency.sendMoneySenderIdType = MobiquityconsumerConstants.IDTYPE
        sendMoneyDependency.sendMoneyProductId = MobiquityconsumerConstants.PRODUCT_ID
        // The same P2P constant serves as the requested service code, the service code and the
        // favourite service id above.
        sendMoneyDependency.requestedServiceCode = MobiquityconsumerConstants.P2P
        sendMoneyDependency.serviceCode = MobiquityconsumerConstants.P2P
        sendMoneyDependency.amountMaxLength = CoreSDK.getInstance().amountMaxLength
        sendMoneyDependency.getfeesServiceCode = MobiquityconsumerConstants.GETFEES
        sendMoneyDependency.externalReferenceId = ""
        sendMoneyDependency.transactionMode = MobiquityconsumerConstants.TRANSACTIONMODE
        sendMoneyDependency.requestedServiceCodeUnRegistered = MobiquityconsumerConstants.P2PNONREGISTERED
        // A static assignment: the core router keeps this instance, and with it the activity,
        // until another call replaces it.
        SendmoneyCoreRouter.sendmoneyinputamountAddmoneyCallback = this
        sendMoneyDependency.showClass = LandingActivity::class.java
        sendMoneyDependency.showAnimation = true
        sendMoneyDependency.workspaceIdUserinfo = MobiquityconsumerConstants.SUBSCRIBER_TEXT
        sendMoneyDependency.unRegErrorCode = "AUTH_06"
        sendMoneyDependency.sendMoneyReceiverUserRole = "Customer"
        sendMoneyDependency.sendMoneySenderUserRole = "Customer"
        // Each time the core flow reports the tooltip state, it is saved, so the next
        // startSendMoney sees it through the read below.
        SendmoneyCoreRouter
            .setSendmoneyAnimationViewCallBack(object : SendmoneyanimationViewcallback {
                override fun toolTipShown(isTooltipShown: Boolean) {
                    AppSharedPreference.putBoolean(AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN, isTooltipShown)
                }
            })

        // Must be read before init so that the flow starts with the saved tooltip state.
        SendmoneyCoreRouter.isToolTipShown = AppSharedPreference.getBoolean(AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN)
        SendmoneyCoreRouter.init(activity, sendMoneyDependency)
        // Called after init, in that order.
        SendmoneyCoreRouter.setFavouritesDependency()
    }

}
