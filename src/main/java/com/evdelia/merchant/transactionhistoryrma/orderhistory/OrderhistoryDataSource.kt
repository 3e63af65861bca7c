/*
 * Fetches one page of order history by building a query map and passing it, with the order history
 * path, to the API service. The map is the orderHistoryExtraParam held by
 * TransactionhistoryrmaSdk. Each fetch writes its keys into that same map and returns it, so
 * entries a host put there beforehand travel with the request. Values from a previous fetch are
 * overwritten.
 */
package com.evdelia.merchant.transactionhistoryrma.orderhistory

import com.evdelia.merchant.transactionhistoryrma.TransactionhistoryrmaSdk
import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryEndpointConstants
import com.evdelia.merchant.transactionhistoryrma.data.remote.TransactionhistoryApiClient
import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.OrderhistoryResponse
import com.evdelia.merchant.transactionhistoryrma.utility.ConstantUtility
import io.reactivex.Observable

class OrderhistoryDataSource(
    private val transactionHistoryrmaSDK: TransactionhistoryrmaSdk
) {

    fun fetchOrderHistory(currentPage: Int): Observable<OrderhistoryResponse> =
        TransactionhistoryApiClient.getApiClient()
            .fetchOrderHistory(
                TransactionhistoryEndpointConstants.ORDERHISTORY_ENDPOINT,
                getExtraParam(currentPage)
            )

    /**
     * A null or empty fromDate or toDate falls back to the ConstantUtility default, formatted as
     * dd-MM-yyyy; a non-empty value is sent unchanged.
     */
    private fun getExtraParam(currentPage: Int): HashMap<String, Any> {
        transactionHistoryrmaSDK.orderHistoryExtraParam.put(
            "id_type",
            transactionHistoryrmaSDK.idType
        )
        transactionHistoryrmaSDK.orderHistoryExtraParam.put(
            "id_value",
            transactionHistoryrmaSDK.idValue
        )

        if (transactionHistoryrmaSDK.fromDate.isNullOrEmpty()) {
            transactionHistoryrmaSDK.orderHistoryExtraParam.put(
                "fromDate",
                ConstantUtility.getDefaultFromDate("dd-MM-yyyy")
            )
        } else {
            transactionHistoryrmaSDK.orderHistoryExtraParam.put(
                "fromDate",
                transactionHistoryrmaSDK.fromDate
            )
        }

        if (transactionHistoryrmaSDK.toDate.isNullOrEmpty()) {
            transactionHistoryrmaSDK.orderHistoryExtraParam.put(
                "toDate",
                ConstantUtility.getDefaultToDate("dd-MM-yyyy")
            )
        } else {
            transactionHistoryrmaSDK.orderHistoryExtraParam.put(
                "toDate",
                transactionHistoryrmaSDK.toDate
            )
        }
        transactionHistoryrmaSDK.orderHistoryExtraParam.put(
            "limit",
            transactionHistoryrmaSDK.size
        )
        // Offset is the caller's page number as text, so currentPage 2 sends offset "2" rather
        // than 2 × limit.
        transactionHistoryrmaSDK.orderHistoryExtraParam.put(
            "offset",
            currentPage.toString()
        )

        return transactionHistoryrmaSDK.orderHistoryExtraParam
    }

}
