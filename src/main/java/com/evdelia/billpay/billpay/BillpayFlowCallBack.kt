/*
 * Receives the bill payment result: success and failure get the BillpayResponse, and error gets
 * the throwable.
 */
package com.evdelia.billpay.billpay

import com.evdelia.billpay.billpay.model.BillpayResponse

interface BillpayFlowCallBack {
    fun onBillPaymentSuccess(fetchbanklistResponse: BillpayResponse)
    fun onBillPaymentFailure(fetchbanklistResponse: BillpayResponse)
    fun onBillPaymentError(throwable: Throwable)
}
