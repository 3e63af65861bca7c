/*
 * Contract the host implements to hear when a balance call starts, succeeds or fails.
 */
package com.evdelia.merchant.fetchbalancesdk.fetchbalance

import com.evdelia.merchant.fetchbalancesdk.fetchbalance.model.FetchbalanceResponse

interface FetchbalanceFlowCallBack {
    fun onApiCalled()
    fun onApiSuccess(fetchbalanceResponse: FetchbalanceResponse)
    /**
     * Receives non-200 responses only. Thrown errors do not come here.
     */
    fun onApiFailed(fetchbalanceResponse: FetchbalanceResponse)
}
