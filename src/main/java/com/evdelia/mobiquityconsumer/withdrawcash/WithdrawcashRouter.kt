/*
 * Prepares and starts the cash-out-at-agent flow from the activity given at construction.
 * startWithdrawCash first registers callbacks and settings directly on CashoutagentcoreRouter: the
 * tooltip state, a manage-favourite handler and an action for insufficient balance. It then builds
 * a CashoutagentcoreDependency from app constants, the CoreSDK source and the current user's
 * mobile number, and passes it to init. After init it forwards the router's wallet balance to the
 * transaction-confirmation module, sets favourites and the transactor role, and starts the
 * activity last.
 */
package com.evdelia.mobiquityconsumer.withdrawcash

import androidx.fragment.app.FragmentActivity

import com.evdelia.cashoutagentcore.CashoutagentcoreDependency
import com.evdelia.cashoutagentcore.CashoutagentcoreManageFavoriteViewCallback
import com.evdelia.cashoutagentcore.CashoutagentcoreRouter
import com.evdelia.cashoutagentcore.cashoutagentanimation.CashoutagentanimationViewcallback
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK

class WithdrawcashRouter constructor(private val activity: FragmentActivity) {
    fun startWithdrawCash() {
        CashoutagentcoreRouter.setCashoutAgentAnimationViewCallBack(object:CashoutagentanimationViewcallback{
            override fun toolTipShown(isTooltipShown: Boolean) {
                // The reported value is saved under FAVORITE_TOOLTIP_SHOWN, and the read just
                // below loads that same key on the next start.
                AppSharedPreference.putBoolean(AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN,isTooltipShown)
            }
        })
        CashoutagentcoreRouter.setManageFavoriteViewCallback(object:
            CashoutagentcoreManageFavoriteViewCallback {
            override fun goToManageFavorite() {

            }
        })
        CashoutagentcoreRouter.isToolTipShown = AppSharedPreference.getBoolean(AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN)
        // On insufficient balance, the bank-to-wallet screen opens from the constructor's
        // activity, which this lambda captures.
        CashoutagentcoreRouter.actionOnInsufficientBalance = {
            AppRouter.openBankToWallet(activity)
        }
        CashoutagentcoreDependency().let {
            it.showClass = LandingActivity::class.java
            it.showAnimation = true
            // The bearer code is read from the CoreSDK singleton each time this method runs.
            it.bearerCode = CoreSDK.getInstance().source
            it.serviceCode = MobiquityconsumerConstants.CASHOUT_TYPE
            it.initiator = MobiquityconsumerConstants.WITHDRAWER
            it.language1 = MobiquityconsumerConstants.LOCALE
            // The MSISDN is taken from the user info held by PlatformDataManager at the moment of
            // this call.
            it.msisdn = PlatformDataManager.getMoneyUserInfo().userMobileNumber
            it.requestedServiceCode = MobiquityconsumerConstants.CASHOUT_TYPE
            it.getFeesType = MobiquityconsumerConstants.GETFEES
            it.workspaceIdUserinfo = "BUSINESS"
            CashoutagentcoreRouter.init(it)
            // The balance is read only after init(it), so it is whatever mobiquityUserWallet holds
            // once the dependency has been applied.
            TransactionconfirmationcoreSDK.setInstrumentBalance(
                CashoutagentcoreRouter.mobiquityUserWallet.walletBalance
            )
            CashoutagentcoreRouter.setFavouritesDependency()
            CashoutagentcoreRouter.userRoleTransactor = "Channel"
            // The activity starts only after every router field and callback above has been set.
            CashoutagentcoreRouter.startActivity(activity)
        }
    }
}
