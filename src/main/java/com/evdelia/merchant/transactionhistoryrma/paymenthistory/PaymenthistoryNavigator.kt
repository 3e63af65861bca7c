/*
 * Forwards request-start, success and failure events to the callback that the SDK returns.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistory

import com.evdelia.merchant.transactionhistoryrma.TransactionhistoryrmaSdk
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryDataUiModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryErrorUiModel
import java.text.ParseException

/**
 * Exposed the error/success call back to the user
 */
class PaymenthistoryNavigator(val transactionSDK: TransactionhistoryrmaSdk) {

    fun onApiCalled() {
        // The callback is looked up on every call. When it is null, the event is dropped silently.
        transactionSDK.getPaymenthistoryCallback()?.onApiCalled()
    }

    /**
     * ParseException is declared because the callback's onApiSuccess may throw it, and it passes
     * through to the caller.
     */
    @Throws(ParseException::class)
    fun onApiSuccess(paymenthistoryDataUiModel: PaymenthistoryDataUiModel, endOfData: Boolean) {
        transactionSDK.getPaymenthistoryCallback()?.onApiSuccess(paymenthistoryDataUiModel, endOfData)
    }

    fun onApiFailed(paymenthistoryErrorUiModel: PaymenthistoryErrorUiModel) {
        transactionSDK.getPaymenthistoryCallback()?.onApiFailed(paymenthistoryErrorUiModel)
    }

}
