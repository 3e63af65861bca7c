/*
 * Declares the three notifications a bank-list flow emits: the request started, succeeded with the
 * list, or failed with a possibly null list.
 */
package com.evdelia.mobiquity.banktowallet.npsbankList

import com.evdelia.mobiquity.banktowallet.bankList.model.GetBankListResponse

interface GetNPSBnkListFlowCallBack {
    fun onApiCalled()
    fun onApiSuccess(getCountersResponse: ArrayList<GetBankListResponse>)
    fun onApiFailed(getCountersResponse: ArrayList<GetBankListResponse>?)
}
