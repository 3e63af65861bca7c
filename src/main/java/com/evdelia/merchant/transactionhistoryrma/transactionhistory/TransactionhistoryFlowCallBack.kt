/*
 * Lets the host hear that a history request started, succeeded with an end-of-data flag, or failed
 * with its response.
 */
package com.evdelia.merchant.transactionhistoryrma.transactionhistory

import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionhistoryResponse

interface TransactionhistoryFlowCallBack {
    fun onApiCalled()
    fun onApiSuccess(transactionhistoryUserResponse: TransactionhistoryResponse, endOfData: Boolean)
    fun onApiFailed(transactionhistoryUserResponse: TransactionhistoryResponse)
}
