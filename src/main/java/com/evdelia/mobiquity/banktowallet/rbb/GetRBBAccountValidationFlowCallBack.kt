/*
 * Callbacks the host supplies through the SDK to hear when RBB account validation starts, succeeds
 * or fails, where a failure may carry no response.
 */
package com.evdelia.mobiquity.banktowallet.rbb

import com.evdelia.mobiquity.banktowallet.rbb.model.GetRBBAccountValidationResponse

interface GetRBBAccountValidationFlowCallBack {
    fun onApiCalled()
    fun onApiSuccess(getCountersResponse: GetRBBAccountValidationResponse)
    fun onApiFailed(getCountersResponse: GetRBBAccountValidationResponse?)
}
