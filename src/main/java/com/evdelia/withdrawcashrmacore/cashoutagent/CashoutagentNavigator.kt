package com.evdelia.withdrawcashrmacore.cashoutagent

import com.evdelia.withdrawcashrmacore.WithdrawCashRmaSDK
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentFeesResponse
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentRmaResponse

/**
 * Forwards each cash-out and fee outcome from the view model to the host callbacks held by
 * WithdrawCashRmaSDK. Cash-out results go to cashoutAgentFlowCallBack and fee results go to
 * cashoutAgentFeesFlowCallBack.
 */
class CashoutagentNavigator constructor(private val withdrawCashRmaSDK: WithdrawCashRmaSDK) {

    fun onCashoutAgentSuccess(cashoutAgentRmaResponse: CashoutAgentRmaResponse) {
        withdrawCashRmaSDK.cashoutAgentFlowCallBack.onApiSuccess(cashoutAgentRmaResponse)
    }

    fun onCashoutAgentFailure(cashoutAgentRmaResponse: CashoutAgentRmaResponse) {
        withdrawCashRmaSDK.cashoutAgentFlowCallBack.onApiFailed(cashoutAgentRmaResponse)
    }

    fun onCashoutAgentThrowble(error: Throwable) {
        withdrawCashRmaSDK.cashoutAgentFlowCallBack.onThrowable(error)
    }

    fun onCashoutAgentGetFeesSuccess(cashoutAgentFeesResponse: CashoutAgentFeesResponse) {
        withdrawCashRmaSDK.cashoutAgentFeesFlowCallBack.onApiGetFeesSuccess(cashoutAgentFeesResponse)
    }

    fun onCashoutAgentGetFeesFailure(cashoutAgentFeesResponse: CashoutAgentFeesResponse) {
        withdrawCashRmaSDK.cashoutAgentFeesFlowCallBack.onApiGetFeesFailed(cashoutAgentFeesResponse)
    }

    fun onCashoutAgentGetFeesThrowble(error: Throwable) {
        withdrawCashRmaSDK.cashoutAgentFeesFlowCallBack.onGetFeesThrowable(error)
    }
}
