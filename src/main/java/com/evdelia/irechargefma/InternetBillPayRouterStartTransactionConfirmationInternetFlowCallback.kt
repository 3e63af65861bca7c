package com.evdelia.irechargefma

import android.content.Context

import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentFlowCallBack
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationFlowCallBack

/** This class receives call back response from startTransactionConfirmationInternet method */
class InternetBillPayRouterStartTransactionConfirmationInternetFlowCallback(private val context: Context,
                                                                 private val paymentCallBack: BillPaymentFlowCallBack) : TransactionconfirmationFlowCallBack {
    /** This method will trigger when Confirm clicked on TransactionConfirmationInternet screen */
    override fun transactionConfirmationButtonClicked() {

        // Confirm opens the pin screen, passing on the context and payment callback so the pin
        // step can start the payment.
        InternetBillPayRouter.startPinScreen(context, paymentCallBack)

    }
}
