/*
 * Handles the transaction status screen's buttons. The primary button does nothing, and the
 * secondary one restarts the app at the router's showClass activity.
 */
package com.evdelia.mobiquityrequestmoneycore

import android.content.Context
import android.content.Intent
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFlowCallBack

class TransactionStatusNavigationCallback(private val context: Context) : TransactionstatusFlowCallBack {
    override fun onPrimaryButtonClicked() {
    }


    override fun onSecondaryButtonClicked() {
        val intent = Intent(context, RequestmoneycoreRouter.requestmoneycoreDependency.showClass)
        // NEW_TASK allows a start from a non-activity context. CLEAR_TASK removes the task's
        // existing activities, so Back cannot return into the finished request flow.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
