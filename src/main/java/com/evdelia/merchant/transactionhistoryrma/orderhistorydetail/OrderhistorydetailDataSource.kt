/*
 * Builds the detail request for one transaction and returns the API client's Observable of
 * OrderhistorydetailResponse. It appends the transaction id to the detail endpoint and passes the
 * SDK's orderHistoryDetailExtraParam alongside.
 */
package com.evdelia.merchant.transactionhistoryrma.orderhistorydetail

import com.evdelia.merchant.transactionhistoryrma.TransactionhistoryrmaSdk
import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryEndpointConstants
import com.evdelia.merchant.transactionhistoryrma.data.remote.TransactionhistoryApiClient
import com.evdelia.merchant.transactionhistoryrma.orderhistorydetail.model.OrderhistorydetailResponse

import io.reactivex.Observable

class OrderhistorydetailDataSource(private val transactionHistoryrmaSdk: TransactionhistoryrmaSdk) {

    /**
     * Fetch the order history detail of a transaction
     */
    fun fetchOrderhistoryDetail(transactionId: String): Observable<OrderhistorydetailResponse> {
        return TransactionhistoryApiClient.getApiClient().fetchOrderHistoryDetail(
            getContextPath(
                TransactionhistoryEndpointConstants.ORDERHISTORY_DETAIL_ENDPOINT,
                transactionId
            ), transactionHistoryrmaSdk.orderHistoryDetailExtraParam
        )
    }

    private fun getContextPath(url: String, transactionId: String): String {
        // Joins the two with a single slash, so url "detail" and id "abc" give "detail/abc". An
        // empty id leaves a trailing slash.
        return url + "/" + transactionId
    }
}
