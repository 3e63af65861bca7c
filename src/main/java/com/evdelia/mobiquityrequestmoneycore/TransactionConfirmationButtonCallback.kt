/*
 * When the transaction confirmation button is tapped, sends the request-money flow on to PIN
 * entry, using the context given at construction.
 */
package com.evdelia.mobiquityrequestmoneycore

import android.content.Context
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationFlowCallBack

class TransactionConfirmationButtonCallback(private val context: Context) :
    TransactionconfirmationFlowCallBack {
    override fun transactionConfirmationButtonClicked() {
        RequestmoneycoreRouter.startPinScreen(context)
    }
}
