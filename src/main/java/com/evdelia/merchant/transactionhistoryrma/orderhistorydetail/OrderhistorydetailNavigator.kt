/*
 * Relays each API outcome to the order history detail callback. It looks the callback up from the
 * SDK on every call instead of keeping a reference.
 */
package com.evdelia.merchant.transactionhistoryrma.orderhistorydetail

import com.evdelia.merchant.transactionhistoryrma.TransactionhistoryrmaSdk
import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.OrderhistoryErrorUiModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel

class OrderhistorydetailNavigator(val transactionSdk: TransactionhistoryrmaSdk) {

    fun onApiThrowable(error: Throwable) {
        // The callback is optional; nothing happens when none is set
        transactionSdk.getOrderhistorydetailCallback()?.onApiThrowable(error)
    }

    /**
     * Success and failure pass through unchanged, using the same null-safe call as the throwable
     * case.
     */
    fun onApiSuccess(orderhistoryDataUiModel: PaymenthistoryUiModel) {
        transactionSdk.getOrderhistorydetailCallback()?.onApiSuccess(orderhistoryDataUiModel)
    }

    fun onApiFailed(orderhistoryErrorUiModel: OrderhistoryErrorUiModel) {
        transactionSdk.getOrderhistorydetailCallback()?.onApiFailed(orderhistoryErrorUiModel)
    }
}
