/*
 * A confirmation callback: clicking the confirmation button opens the PIN screen through
 * WallettobankRouter, using the context given at construction.
 */
package com.evdelia.wallettobankcore

import android.content.Context
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationFlowCallBack

class WallettobankRouterTransactionConfirmationsFlowCallback(val context: Context) :
    TransactionconfirmationFlowCallBack {

    override fun transactionConfirmationButtonClicked() {
        WallettobankRouter.startPinScreen(context)
    }
}
