/*
 * Builds the query parameters for a payment-history request from filters stored on the SDK object,
 * then returns the API client's Observable for the payment-history endpoint. fetchPaymenthistory
 * calls getExtraParam for the parameters. The parameter map belongs to the SDK, so each call edits
 * the map that earlier calls left behind.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistory

import com.evdelia.merchant.transactionhistoryrma.TransactionhistoryrmaSdk
import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryEndpointConstants
import com.evdelia.merchant.transactionhistoryrma.data.remote.TransactionhistoryApiClient
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryResponse
import com.evdelia.merchant.transactionhistoryrma.utility.ConstantUtility
import io.reactivex.Observable

class PaymenthistoryDataSource(private val transactionHistoryrmaSDK: TransactionhistoryrmaSdk) {

    /**
     * The parameter map is filled when this method runs, not when the Observable is subscribed, so
     * the SDK filters in place at call time are the ones used.
     */
    fun fetchPaymenthistory(currentPage: Int): Observable<PaymenthistoryResponse> =
           TransactionhistoryApiClient.getApiClient().fetchPaymentHistory( TransactionhistoryEndpointConstants.PAYMENTHISTORY_ENDPOINT, getExtraParam(currentPage))

    /**
     * Writes into the map held by the SDK and returns that same map, so a key set on an earlier
     * call stays until it is overwritten; status, serviceType and paymentMethodType are removed when
     * their filter is cleared, while currency and walletType may be put in the map by the caller.
     */
    private fun getExtraParam(currentPage: Int): HashMap<String, Any> {
        // A null or empty date falls back to a default in dd/MM/yyyy format, so fromDate and
        // toDate are always set.
        if(transactionHistoryrmaSDK.fromDate.isNullOrEmpty())
            transactionHistoryrmaSDK.paymentHistoryExtraParam["fromDate"] = ConstantUtility.getDefaultFromDate("dd/MM/yyyy")
        else
            transactionHistoryrmaSDK.paymentHistoryExtraParam["fromDate"] = transactionHistoryrmaSDK.fromDate
        if(transactionHistoryrmaSDK.toDate.isNullOrEmpty())
            transactionHistoryrmaSDK.paymentHistoryExtraParam["toDate"] = ConstantUtility.getDefaultToDate("dd/MM/yyyy")
        else
            transactionHistoryrmaSDK.paymentHistoryExtraParam["toDate"] = transactionHistoryrmaSDK.toDate
        if(!transactionHistoryrmaSDK.status.isNullOrEmpty()) transactionHistoryrmaSDK.paymentHistoryExtraParam["status"] = transactionHistoryrmaSDK.status else transactionHistoryrmaSDK.paymentHistoryExtraParam.remove("status")
        if(!transactionHistoryrmaSDK.serviceType.isNullOrEmpty()) transactionHistoryrmaSDK.paymentHistoryExtraParam["serviceType"] = transactionHistoryrmaSDK.serviceType else transactionHistoryrmaSDK.paymentHistoryExtraParam.remove("serviceType")
        // limit is the SDK's size as stored. offset is the page number turned into a string, so
        // currentPage 3 sends "3", not 3 times the limit.
        transactionHistoryrmaSDK.paymentHistoryExtraParam["limit"] = transactionHistoryrmaSDK.size
        transactionHistoryrmaSDK.paymentHistoryExtraParam["offset"] = currentPage.toString()
        // Unlike status and serviceType, an empty currency or walletType does not remove the key,
        // so an earlier value is still sent.
        if(!transactionHistoryrmaSDK.currency.isNullOrEmpty()) transactionHistoryrmaSDK.paymentHistoryExtraParam["currency"] = transactionHistoryrmaSDK.currency
        if(!transactionHistoryrmaSDK.walletType.isNullOrEmpty()) transactionHistoryrmaSDK.paymentHistoryExtraParam["walletType"] = transactionHistoryrmaSDK.walletType
        if(!transactionHistoryrmaSDK.paymentMethodType.isNullOrEmpty()) transactionHistoryrmaSDK.paymentHistoryExtraParam["paymentMethodType"] = transactionHistoryrmaSDK.paymentMethodType else transactionHistoryrmaSDK.paymentHistoryExtraParam.remove("paymentMethodType")
        return transactionHistoryrmaSDK.paymentHistoryExtraParam
    }

}
