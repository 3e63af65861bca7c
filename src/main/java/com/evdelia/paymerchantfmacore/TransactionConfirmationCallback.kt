package com.evdelia.paymerchantfmacore

import android.content.Context

import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationFlowCallBack

/**
 * TransactionConfirmationCallback implements the TransactionConfirmation sdk callback functions.
 */
class TransactionConfirmationCallback(private val context: Context) :
        TransactionconfirmationFlowCallBack {
    /**
     * when the confirmation button is clicked this function will execute.
     */
    override fun transactionConfirmationButtonClicked() {
        // Confirming only opens the PIN screen. Payment waits until
        // VerifyPinCallback.onPinCompleted receives the PIN.
        PaymerchantRouter.startPinScreen(context)
    }
}
