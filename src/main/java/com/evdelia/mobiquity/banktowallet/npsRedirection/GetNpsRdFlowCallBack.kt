/*
 * Hooks the host app supplies to hear of the redirection call's start, its success response or its
 * failure.
 */
package com.evdelia.mobiquity.banktowallet.npsRedirection

interface GetNpsRdFlowCallBack {
    fun onApiCalled()
    fun onApiSuccess(getCountersResponse: String)
    fun onApiFailed(getCountersResponse: String?)

}
