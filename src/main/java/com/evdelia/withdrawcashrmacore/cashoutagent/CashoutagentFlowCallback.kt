package com.evdelia.withdrawcashrmacore.cashoutagent

import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentRmaResponse

/**
 * Interface CashoutagentFlowCallback.
 */
interface CashoutagentFlowCallback {
    /**
     * On api success for cashout from agent request.
     *
     * @param cashoutAgentRmaResponse the cashout agent rma response.
     */
    fun onApiSuccess(cashoutAgentRmaResponse: CashoutAgentRmaResponse)

    /**
     * On api failed for cashout from agent request.
     *
     * @param cashoutAgentRmaResponse the cashout agent rma response.
     */
    fun onApiFailed(cashoutAgentRmaResponse: CashoutAgentRmaResponse)

    /**
     * On throwable error for cashout from agent.
     *
     * @param error the error.
     */
    fun onThrowable(error: Throwable)
}
