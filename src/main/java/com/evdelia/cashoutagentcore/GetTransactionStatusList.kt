/*
 * A function object that is invoked with a FragmentActivity it does not use. It closes the
 * cash-out flow's transaction status, PIN verification and confirmation screens, then the amount
 * input screen. The mobile number input screen is closed only when isMobileNumberFlow is set. In
 * both cases it then asks the host's refresh callback to update the favourites list.
 */
package com.evdelia.cashoutagentcore

import androidx.fragment.app.FragmentActivity

internal object GetTransactionStatusList : (FragmentActivity) -> Unit {
    override fun invoke(actdependency: FragmentActivity) {
        CashoutagentcoreRouter.confirmationcoreSDK.transactionstatusFinishCallback.finishActivity()
        CashoutagentcoreRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        CashoutagentcoreRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack.finishActivity()
        CashoutagentcoreRouter.getFinishInputAmountCallBack().finishInputAmountActivity()
        if (CashoutagentcoreRouter.isMobileNumberFlow) {
            CashoutagentcoreRouter.getCashoutAgentInputMobileFinishCallBack().finishCashoutAgentInputMobileActivity()
            CashoutagentcoreRouter.coutagentcoreDependency.cashoutAgentRefreshCallback.updateFavouritesList()
        } else {
            CashoutagentcoreRouter.coutagentcoreDependency.cashoutAgentRefreshCallback.updateFavouritesList()
        }
    }
}
