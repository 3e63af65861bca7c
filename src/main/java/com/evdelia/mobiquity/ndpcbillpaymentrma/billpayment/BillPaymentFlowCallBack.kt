package com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment

import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentResponse

/**
 * Receives the outcome of a bill payment: a success or failure response, or a throwable raised
 * instead.
 */
interface BillPaymentFlowCallBack {
    fun onApiSuccess(billpaymentResponse: BillPaymentResponse)
    fun onApiFailed(billpaymentResponse: BillPaymentResponse)
    fun onThrowable(error: Throwable)
}
