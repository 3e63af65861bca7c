/*
 * When the confirmation button is clicked, moves the flow on to the PIN screen, passing the stored
 * context and the possibly null mobile number to the router.
 */
package com.evdelia.rechargeother

import android.content.Context
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationFlowCallBack

class TransactionConfirmationCallback(
        private val context: Context,
        private val mobileNumber: String?
) : TransactionconfirmationFlowCallBack {
    override fun transactionConfirmationButtonClicked() {
        RechargeotherRouter.startPinScreen(context,mobileNumber)
    }
}
