/*
 * A transaction-status callback: the primary button returns to the transfer screen, and the
 * secondary button goes home using the context supplied at construction.
 */
package com.evdelia.wallettobankcore

import android.content.Context
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFlowCallBack

class WallettobankRouterOpenTransactionSuccessSuccessFlowCallback(val context: Context) :
    TransactionstatusFlowCallBack {
    override fun onPrimaryButtonClicked() {
        WallettobankRouter.openTransferScreen()
    }

    override fun onSecondaryButtonClicked() {
        WallettobankRouter.goToHome(context)
    }
}
