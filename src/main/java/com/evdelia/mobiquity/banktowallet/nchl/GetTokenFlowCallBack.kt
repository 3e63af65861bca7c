/*
 * Lets the host app follow a token request: start, success, and failure with an optional response.
 */
package com.evdelia.mobiquity.banktowallet.nchl

import com.evdelia.mobiquity.banktowallet.nchl.model.GetTokenResponse

interface GetTokenFlowCallBack {
    fun onApiCalled()
    fun onApiSuccess(getCountersResponse: GetTokenResponse)
    fun onApiFailed(getCountersResponse: GetTokenResponse?)
}
