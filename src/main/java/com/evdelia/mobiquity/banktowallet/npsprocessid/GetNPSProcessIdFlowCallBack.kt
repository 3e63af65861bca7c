/*
 * Host-side hooks for the process-id request starting, succeeding or failing; a failure may carry
 * no response.
 */
package com.evdelia.mobiquity.banktowallet.npsprocessid

import com.evdelia.mobiquity.banktowallet.npsprocessid.model.GetNPSProcessIdResponse

interface GetNPSProcessIdFlowCallBack {

    fun onApiCalled()
    fun onApiSuccess(getCountersResponse: GetNPSProcessIdResponse)
    fun onApiFailed(getCountersResponse: GetNPSProcessIdResponse?)

}
