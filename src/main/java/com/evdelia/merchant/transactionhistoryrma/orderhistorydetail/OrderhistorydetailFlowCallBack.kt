package com.evdelia.merchant.transactionhistoryrma.orderhistorydetail

import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.OrderhistoryErrorUiModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel

interface OrderhistorydetailFlowCallBack {

    /**
     * An exception occurred on service call
     * @param error the exception occurred
     */
    fun onApiThrowable(error: Throwable)

    /**
     * Receives the detail mapped into the payment history UI model.
     */
    fun onApiSuccess(orderhistoryDetailModel: PaymenthistoryUiModel)

    /**
     * Receives the error code and message of a failure response.
     */
    fun onApiFailed(orderhistoryDetailErrorModel: OrderhistoryErrorUiModel)
}
