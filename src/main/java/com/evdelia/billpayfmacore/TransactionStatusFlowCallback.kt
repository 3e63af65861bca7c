/*
 * Closes out the bill pay flow from the transaction status screen. The primary button finishes the
 * status and confirmation screens, the amount input and, in the mobile number flow, the transfer
 * input, then clears the stored amount and refreshes the home favourites. The secondary button
 * opens the configured showClass in a fresh task.
 */
package com.evdelia.billpayfmacore

import android.content.Intent
import com.evdelia.coresdk.CoreSDK
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFlowCallBack

class TransactionStatusFlowCallback : TransactionstatusFlowCallBack {
    override fun onPrimaryButtonClicked() {
        try {
            if (BillPayRouter.confirmationcoreSDK.transactionstatusFinishCallback != null) {
                BillPayRouter.confirmationcoreSDK.transactionstatusFinishCallback?.finishActivity()
            }
            if (BillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack != null) {
                BillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack?.finishActivity()
            }
        }
        catch (e:Exception){}
        BillPayRouter.getFinishInputCallBack().finishInputAmountActivity()

        if (BillPayRouter.isMobileNumberFlow){
            BillPayRouter.getFinishTransferInputCallBack().finishTransferstockinputActivity()
        }
        BillPayRouter.amount = ""
        BillPayRouter.billPayDependency.billPayHomeRefreshCallback.updateFavouritesList()
    }

    override fun onSecondaryButtonClicked() {
        val intent = Intent(CoreSDK.getInstance().context, BillPayRouter.billPayDependency.showClass)
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK;
        // combined, they drop the existing task so showClass starts alone.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK// finishing all other activity
        CoreSDK.getInstance().context.startActivity(intent)
    }
}
