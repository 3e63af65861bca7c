/*
 * Defines the callbacks the SDK host implements to learn that a payment-history request started,
 * returned data with an end-of-data flag, or failed.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistory

import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryDataUiModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryErrorUiModel
import java.text.ParseException

interface PaymenthistoryFlowCallBack {
    fun onApiCalled()
    @Throws(ParseException::class)
    fun onApiSuccess(paymenthistoryDataUiModel: PaymenthistoryDataUiModel, endOfData: Boolean)
    fun onApiFailed(paymenthistoryErrorUiModel: PaymenthistoryErrorUiModel)
}
