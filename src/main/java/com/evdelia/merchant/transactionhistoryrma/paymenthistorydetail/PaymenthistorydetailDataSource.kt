/*
 * Builds the detail request path from the stored user id and a transaction id, then asks the
 * shared API client for that transaction's payment history detail. It also sends an extra
 * parameter taken from the SDK object given at construction.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail

import com.evdelia.coresdk.data.remote.model.UserDataModel
import com.evdelia.merchant.transactionhistoryrma.TransactionhistoryrmaSdk
import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryEndpointConstants
import com.evdelia.merchant.transactionhistoryrma.data.remote.TransactionhistoryApiClient
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model.PaymenthistorydetailResponse
import com.evdelia.platformsdk.data.PlatformDataManager

import io.reactivex.Observable

class PaymenthistorydetailDataSource(private val transactionHistoryrmaSDK: TransactionhistoryrmaSdk) {

    fun fetchPaymenthistoryDetail(transactionId:String): Observable<PaymenthistorydetailResponse> {
        return TransactionhistoryApiClient.getApiClient().fetchPaymentHistoryDetail(getContextPath(TransactionhistoryEndpointConstants.PAYMENTHISTORY_DETAIL_ENDPOINT,transactionId),
            transactionHistoryrmaSDK.paymentHistoryDetailExtraParam)
    }

    /**
     * Joins the parts with slashes, so url E, user id u1 and id T give E/u1/T; nothing is escaped.
     */
    private fun getContextPath(url: String,transactionId: String): String {
        val userDataModel: UserDataModel = PlatformDataManager.getUserDataModel()
        return url + "/"+userDataModel.userId + "/"+transactionId
    }
}
