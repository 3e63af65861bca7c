/*
 * Forwards the three stages of a history request to the callback registered on the SDK. Each
 * method looks the callback up afresh, so one registered or removed later still takes effect. When
 * no callback is set, the event is dropped without error.
 */
package com.evdelia.merchant.transactionhistoryrma.transactionhistory

import com.evdelia.merchant.transactionhistoryrma.TransactionhistoryrmaSdk
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionhistoryResponse

class TransactionhistoryNavigator(val transactionSDK: TransactionhistoryrmaSdk) {

    fun onApiCalled() {
        val transactionhistorysdkFlowCallback: TransactionhistoryFlowCallBack? =
            transactionSDK.getTransactionhistoryCallback()
        if (transactionhistorysdkFlowCallback != null) {
            transactionhistorysdkFlowCallback.onApiCalled()
        }
    }

    /**
     * Passes the response and endOfData through unchanged; this class does not decide when the
     * data has ended.
     */
    fun onApiSuccess(
        transactionhistoryUserResponse: TransactionhistoryResponse,
        endOfData: Boolean
    ) {
        val transactionhistorysdkFlowCallback: TransactionhistoryFlowCallBack? =
            transactionSDK.getTransactionhistoryCallback()
        if (transactionhistorysdkFlowCallback != null) {
            transactionhistorysdkFlowCallback.onApiSuccess(
                transactionhistoryUserResponse,
                endOfData
            )
        }
    }

    /**
     * Failures reach the host only as the response object; no exception is forwarded here.
     */
    fun onApiFailed(transactionhistoryUserResponse: TransactionhistoryResponse) {
        val transactionhistorysdkFlowCallback: TransactionhistoryFlowCallBack? =
            transactionSDK.getTransactionhistoryCallback()
        if (transactionhistorysdkFlowCallback != null) {
            transactionhistorysdkFlowCallback.onApiFailed(transactionhistoryUserResponse)
        }
    }

}
