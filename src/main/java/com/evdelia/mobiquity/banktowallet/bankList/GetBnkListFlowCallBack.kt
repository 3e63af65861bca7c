package com.evdelia.mobiquity.banktowallet.bankList

import com.evdelia.mobiquity.banktowallet.bankList.model.GetBankListResponse

import java.util.ArrayList

/**
 * @Interface : GetBnkListFlowCallBack
 *
 * Flow Call Back methods for the Get Bank to Wallet Process
 *
*/

interface GetBnkListFlowCallBack {
    fun onApiCalled()
    fun onApiSuccess(getCountersResponse: ArrayList<GetBankListResponse>)
    /**
     * Receives null when the request fails, or the empty list when the server returns no banks.
     */
    fun onApiFailed(getCountersResponse: ArrayList<GetBankListResponse>?)
}
