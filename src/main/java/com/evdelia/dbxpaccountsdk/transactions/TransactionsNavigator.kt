/*
 * Forwards transaction events to whichever callback AccountSDK returns at the moment of each call.
 * These events are fetch results and failures, export outcomes and document downloads, and each
 * goes to the matching callback method. The navigator holds no state of its own. A callback
 * registered later, as TransactionsFragment does before every fetch, receives later events.
 */
package com.evdelia.dbxpaccountsdk.transactions

import com.evdelia.dbxpaccountsdk.AccountSDK
import com.evdelia.dbxpaccountsdk.transactions.model.ExportResponse
import com.evdelia.dbxpaccountsdk.transactions.model.TransactionsResponse

import java.io.IOException

import okhttp3.ResponseBody

class TransactionsNavigator {


    fun onExportSuccess(exportResponse: ExportResponse, action: String) {
        AccountSDK.getTransactionCallBack().onExportTransactionSuccess(exportResponse, action)
    }

    fun onExportFailed(error: Any?) {
        AccountSDK.getTransactionCallBack().onExportTransactionFailure(error)
    }

    fun onTransactionFetched(transactionResponse: TransactionsResponse) {
        AccountSDK.getTransactionCallBack().onTransactionsFetched(transactionResponse)
    }

    /**
     * Declares IOException for Java callers. Any such exception comes from the forwarded callback.
     */
    @Throws(IOException::class)
    fun onTransactionFetchFailed(error: Any?) {
        AccountSDK.getTransactionCallBack().onTransactionsFetchFailed(error)
    }


    fun onDownloadDocReceived(response: ResponseBody?) {
        AccountSDK.getTransactionCallBack().onDownloadDocReceived(response)
    }

    fun onDownloadDocError(error: Throwable?) {
        AccountSDK.getTransactionCallBack().onDownloadDocError(error)
    }

}
