package com.evdelia.irechargefma

import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentFlowCallBack
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack

/** This class receives call back response from startPinScreen method */
class InternetBillPayRouterStartPinScreen(private val paymentCallBack: BillPaymentFlowCallBack) : VerifypinFlowCallBack {
    /**
     * This method give transaction Pin.
     * @param pin [String] this is transaction Pin.
     */
    override fun onPinCompleted(pin: String) {

        // The loader is shown before the payment call starts, and this class never hides it.
        InternetBillPayRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
        InternetBillPayRouter.callInternetBillPayment(pin, paymentCallBack)
    }
}
