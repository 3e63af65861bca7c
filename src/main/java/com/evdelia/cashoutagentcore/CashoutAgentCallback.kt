/*
 * Sends the result of the agent cash-out request back to the PIN verification screen and the
 * router, hiding that screen's loader first in every case. On success the response is stored on
 * the router and passed to onTransactionSuccess. An API failure goes to onTransactionFailed. A
 * thrown error shows an error view whose retry submits the request again.
 */
package com.evdelia.cashoutagentcore

import com.evdelia.withdrawcashrmacore.cashoutagent.CashoutagentFlowCallback
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentRmaResponse

class CashoutAgentCallback :CashoutagentFlowCallback{
    override fun onApiSuccess(cashoutAgentResponse: CashoutAgentRmaResponse) {
        CashoutagentcoreRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        CashoutagentcoreRouter.cashoutAgentResp = cashoutAgentResponse
        CashoutagentcoreRouter.onTransactionSuccess(cashoutAgentResponse)

    }

    override fun onApiFailed(cashoutAgentResponse: CashoutAgentRmaResponse) {
        CashoutagentcoreRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()

        CashoutagentcoreRouter.onTransactionFailed(cashoutAgentResponse)

    }

    override fun onThrowable(error: Throwable) {
        CashoutagentcoreRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        CashoutagentcoreRouter.confirmationcoreSDK.verifypinViewCallback.showErrorView(
            error,
            {
                CashoutagentcoreRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
                // The view model is given the router's mobileNumber and amount again before it
                // resubmits, so the retry sends the values currently held on the router.
                CashoutagentcoreRouter.withdrawCashRmaSDK.getCashoutAgentViewModel().mobileNumber = CashoutagentcoreRouter.mobileNumber
                CashoutagentcoreRouter.withdrawCashRmaSDK.getCashoutAgentViewModel().amount = CashoutagentcoreRouter.amount
                CashoutagentcoreRouter.withdrawCashRmaSDK.getCashoutAgentViewModel().onCashWithdrawRmaClicked()
            }
        )
    }
}
