/*
 * When PIN entry completes, shows the verify-pin loader first, then hands the PIN and the stored
 * bill payment callback to BillPayRouter.callBillPayment.
 */
package com.evdelia.billpayfmacore

import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentFlowCallBack
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack

class PinCompletedCallback(
        private val paymentCallBack: BillPaymentFlowCallBack
):VerifypinFlowCallBack {
    override fun onPinCompleted(pin: String) {
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
        BillPayRouter.callBillPayment(pin,paymentCallBack)
    }
}
