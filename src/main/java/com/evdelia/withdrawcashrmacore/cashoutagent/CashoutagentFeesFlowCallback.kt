/*
 * Declares the get-fees callbacks: success and failure each receive the fees response, and a
 * thrown error arrives separately.
 */
package com.evdelia.withdrawcashrmacore.cashoutagent

import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentFeesResponse

interface CashoutagentFeesFlowCallback {
    fun onApiGetFeesSuccess(cashoutAgentFeesResponse: CashoutAgentFeesResponse)

    fun onApiGetFeesFailed(cashoutAgentFeesResponse: CashoutAgentFeesResponse)

    fun onGetFeesThrowable(error: Throwable)
}
