/*
 * Reacts to the transaction confirmation button by opening the PIN screen through BillPayRouter,
 * forwarding the Context and bill payment callback this object was built with.
 */
package com.evdelia.billpayfmacore

import android.content.Context
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentFlowCallBack
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationFlowCallBack

class TransactionConfirmationCallback(
        private val context: Context,
        private val paymentCallBack: BillPaymentFlowCallBack
) : TransactionconfirmationFlowCallBack {
    override fun transactionConfirmationButtonClicked() {
     BillPayRouter.startPinScreen(context, paymentCallBack)
    }
}
