/*
 * When the transaction confirmation button is pressed, opens the PIN screen through
 * SendmoneyRouter using the stored context.
 */
package com.evdelia.mobiquitysendmoneycore

import android.content.Context

import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationFlowCallBack

class TransactionConfirmationCallback(val context: Context) :
    TransactionconfirmationFlowCallBack {

    override fun transactionConfirmationButtonClicked() {
        SendmoneyRouter.startPinScreen(context)
    }
}
