/*
 * Forwards cash-out agent results from the view model to host callbacks held by
 * WithdrawCashRmaSDK. Withdrawal outcomes go to the object returned by getCashoutAgentFlowCallBack
 * and fee outcomes to the one from getCashoutAgentFeesFlowCallBack. Each method looks the callback
 * up again on every call instead of storing it, so whichever callback the SDK holds at that moment
 * is the one notified.
 */
package com.evdelia.withdrawcashrmacore.cashoutagent

import com.evdelia.withdrawcashrmacore.WithdrawCashRmaSDK
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentFeesResponse
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentRmaResponse

class CashoutagentNavigator constructor(private val withdrawCashRmaSDK: WithdrawCashRmaSDK) {

    fun onCashoutAgentSuccess(cashoutAgentRmaResponse: CashoutAgentRmaResponse) {
        withdrawCashRmaSDK.getCashoutAgentFlowCallBack().onApiSuccess(cashoutAgentRmaResponse)
    }

    fun onCashoutAgentFailure(cashoutAgentRmaResponse: CashoutAgentRmaResponse) {
        withdrawCashRmaSDK.getCashoutAgentFlowCallBack().onApiFailed(cashoutAgentRmaResponse)
    }

    fun onCashoutAgentThrowble(error: Throwable) {
        withdrawCashRmaSDK.getCashoutAgentFlowCallBack().onThrowable(error)
    }

    fun onCashoutAgentGetFeesSuccess(cashoutAgentFeesResponse: CashoutAgentFeesResponse) {
        withdrawCashRmaSDK.getCashoutAgentFeesFlowCallBack().onApiGetFeesSuccess(cashoutAgentFeesResponse)
    }

    fun onCashoutAgentGetFeesFailure(cashoutAgentFeesResponse: CashoutAgentFeesResponse) {
        withdrawCashRmaSDK.getCashoutAgentFeesFlowCallBack().onApiGetFeesFailed(cashoutAgentFeesResponse)
    }

    fun onCashoutAgentGetFeesThrowble(error: Throwable) {
        withdrawCashRmaSDK.getCashoutAgentFeesFlowCallBack().onGetFeesThrowable(error)
    }
}
