/*
 * Callbacks the host app implements to learn the outcome of a bank-list request; a null failure
 * response means the request threw an error.
 */
package com.evdelia.mobiquity.getbanklistsdk.getbanklist

import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.BankItem
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.GetBankListResponse

interface GetBankListFlowCallBack {
    fun onApiCalled()
    fun onApiSuccess(bankListApiResponse: GetBankListResponse, bankList: List<BankItem>)
    fun onApiFailed(bankListApiResponse: GetBankListResponse?)
}
