package com.evdelia.tvrechargefma

import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentFlowCallBack
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack

/**
 * callback to get onPinCompleted event of verify pin screen to initiate bill payment api call
 */
class PinCompletedCallback(private val paymentCallBack: BillPaymentFlowCallBack) : VerifypinFlowCallBack {
    /**
     * The loader is shown before the bill payment call, and the entered PIN is passed straight to
     * the router.
     */
    override fun onPinCompleted(pin: String) {
        TVBillPayRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
        TVBillPayRouter.callBillPayment(pin, paymentCallBack)
    }
}
