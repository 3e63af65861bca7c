/*
 * Reacts to the transaction status screen's buttons. The primary button ends the status and
 * confirmation screens through the confirmation SDK's finish callbacks, ignoring any exception,
 * then clears the stored amount; the secondary button opens the bill-pay dependency's show class.
 */
package com.evdelia.irechargefma

import android.content.Intent
import com.evdelia.coresdk.CoreSDK
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFlowCallBack

class InternetBillPayRouterTransactionsuccessFlowCallback : TransactionstatusFlowCallBack {
    override fun onPrimaryButtonClicked() {
        try {
            if (InternetBillPayRouter.confirmationcoreSDK.transactionstatusFinishCallback != null)
                InternetBillPayRouter.confirmationcoreSDK.transactionstatusFinishCallback.finishActivity()
            if (InternetBillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack != null)
                InternetBillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack.finishActivity()
        } catch (e: Exception) {
        }

        InternetBillPayRouter.amount = ""
    }

    override fun onSecondaryButtonClicked() {
        val intent = Intent(CoreSDK.getInstance().getContext(), InternetBillPayRouter.billPayDependency.showClass)
        // Together these flags clear the task's existing activities first, so back cannot return
        // to the finished payment screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        CoreSDK.getInstance().getContext().startActivity(intent)
    }
}
