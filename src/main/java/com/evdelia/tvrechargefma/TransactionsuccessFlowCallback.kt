/*
 * Handles the two buttons on the transaction status screen. The primary button closes the status
 * and confirmation activities through the finish callbacks held by TVBillPayRouter's confirmation
 * SDK, then clears the stored amount. The secondary button opens the activity class named by the
 * router's billPayDependency on a cleared task.
 */
package com.evdelia.tvrechargefma

import android.content.Intent

import com.evdelia.coresdk.CoreSDK
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFlowCallBack

/**
 * transaction success flow callback
 */
class TransactionsuccessFlowCallback : TransactionstatusFlowCallBack {
    /**
     * primary button clicked
     */
    override fun onPrimaryButtonClicked() {
        // If closing the status screen throws, the catch block still tries to close the
        // confirmation screen.
        try{
            if (TVBillPayRouter.confirmationcoreSDK.transactionstatusFinishCallback != null) {
                TVBillPayRouter.confirmationcoreSDK.transactionstatusFinishCallback.finishActivity()
            }
            if (TVBillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack != null) {
                TVBillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack.finishActivity()
            }
        }
        catch (e:Exception){
            if (TVBillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack != null) {
                TVBillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack.finishActivity()
            }
        }

        // Runs after both the try and the catch path, so the next payment starts with an empty
        // amount.
        TVBillPayRouter.amount=""
    }

    /**
     * secondary button clicked
     */
    override fun onSecondaryButtonClicked() {
        val intent=Intent(CoreSDK.getInstance()!!.context,TVBillPayRouter.billPayDependency.showClass)
        // Android requires NEW_TASK alongside CLEAR_TASK for the clear to apply. Together they
        // remove every activity in the task before the target starts.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        CoreSDK.getInstance()!!.context.startActivity(intent)
    }
}
