package com.evdelia.cashoutagentcore

import android.content.Context
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationFlowCallBack

/**
 * When user initiates confirm transaction button in transactionconfirmation screen
 * then the startPinScreen method is invoked.
 */
public class TransactionConfirmationCallback(val context: Context) :TransactionconfirmationFlowCallBack{
    /**
     * Runs on the confirm button. The PIN screen is started from the context given at
     * construction.
     */
    override fun transactionConfirmationButtonClicked() {
        CashoutagentcoreRouter.startPinScreen(context)
    }
}
