/*
 * Defines the callbacks for transaction flows: export success with the requested action or
 * failure, the downloaded document or its error, and fetched transactions or fetch failure.
 */
package com.evdelia.dbxpaccountsdk.transactions

import com.evdelia.dbxpaccountsdk.transactions.model.ExportResponse
import com.evdelia.dbxpaccountsdk.transactions.model.TransactionsResponse
import java.io.IOException
import okhttp3.ResponseBody

interface TransactionsFlowCallBack {
    /**
     * On Export Transaction API Success
     */
    fun onExportTransactionSuccess(exportResponse: ExportResponse, action: String)

    /**
     * On Export Transaction API Failure
     */
    fun onExportTransactionFailure(error: Any?)

     /**
      * The response body may be null.
      */
     fun onDownloadDocReceived(response: ResponseBody?)

     fun onDownloadDocError(error: Throwable?)

    fun onTransactionsFetched(transactionResponse: TransactionsResponse)
    /**
     * The failure handler is declared to throw IOException, so Java callers must handle it.
     */
    @Throws(IOException::class)
    fun onTransactionsFetchFailed(error:Any?)
}
