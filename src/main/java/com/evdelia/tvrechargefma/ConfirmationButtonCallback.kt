/*
 * Turns a click on the confirmation button into the PIN entry screen. It passes along the context
 * and the bill payment callback given at construction so that the payment can report back.
 */
package com.evdelia.tvrechargefma

import android.content.Context
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentFlowCallBack
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationFlowCallBack

/**
 * callback to get event of confirmation
 */
class ConfirmationButtonCallback(val context: Context, private val paymentCallBack: BillPaymentFlowCallBack) : TransactionconfirmationFlowCallBack {
    override fun transactionConfirmationButtonClicked() {
        TVBillPayRouter.startPinScreen(context, paymentCallBack)
    }
}
