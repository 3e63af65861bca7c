/*
 * Callback contract for reporting an API call's start, its success text and its possibly null
 * failure text.
 */
package com.evdelia.mobiquity.banktowallet.eBankingVerification

interface GetEBankingFlowCallBack {

    fun onApiCalled()
    fun onApiSuccess(getCountersResponse: String)
    fun onApiFailed(getCountersResponse: String?)

}
