/*
 * Forwards each bill payment outcome to the host's callback, which it gets from the SDK. Success
 * and failure responses go to onApiSuccess and onApiFailed, and throwables go to onThrowable. The
 * callback is looked up again on every call.
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment

import com.evdelia.mobiquity.ndpcbillpaymentrma.BillPaymentSDK
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentResponse

class BillPaymentNavigator(private val billPaymentSDK:BillPaymentSDK) {
    fun onBillPaymentSuccess(billPaymentResponse: BillPaymentResponse){
        billPaymentSDK.getBillPaymentFlowCallBack().onApiSuccess(billPaymentResponse)
    }

    fun onBillPaymentFailure(billPaymentResponse: BillPaymentResponse){
        billPaymentSDK.getBillPaymentFlowCallBack().onApiFailed(billPaymentResponse)
    }

    fun onBillPaymentThrowble(error: Throwable){
        billPaymentSDK.getBillPaymentFlowCallBack().onThrowable(error)
    }
}
