/*
 * Passes each API outcome on to whatever detail callback the SDK currently returns, looking it up
 * afresh on every call.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail

import com.evdelia.merchant.transactionhistoryrma.TransactionhistoryrmaSdk
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model.PaymenthistorydetailErrorModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model.PaymenthistorydetailUiModel

class PaymenthistorydetailNavigator(val transactionSDK: TransactionhistoryrmaSdk) {

    fun onApiThrowable(error: Throwable) {
        // With the safe call, a null callback means the event is dropped without error.
        transactionSDK.getPaymenthistorydetailCallback()?.onApiThrowable(error)
    }

    fun onApiSuccess(paymenthistoryDataUiModel: PaymenthistorydetailUiModel) {
        transactionSDK.getPaymenthistorydetailCallback()?.onApiSuccess(paymenthistoryDataUiModel)
    }

    fun onApiFailed(paymenthistoryErrorUiModel: PaymenthistorydetailErrorModel) {
        transactionSDK.getPaymenthistorydetailCallback()?.onApiFailed(paymenthistoryErrorUiModel)
    }
}
