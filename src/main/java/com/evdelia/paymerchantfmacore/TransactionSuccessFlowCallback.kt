/*
 * Reacts to the two buttons on the transaction status screen. The secondary button relaunches the
 * screen class held in the pay-merchant dependency as a fresh task. The primary button finishes
 * the screens of the payment flow, resets the entered amount and asks the merchant screen to
 * refresh its favourites.
 */
package com.evdelia.paymerchantfmacore

import android.content.Intent

import com.evdelia.coresdk.CoreSDK
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFlowCallBack

/**
 * TransactionSuccessFlowCallback implements the TransactionStatus flow callback functions.
 */
class TransactionSuccessFlowCallback : TransactionstatusFlowCallBack {

    /**
     * when the secondary button is clicked this function will execute.
     */
    override fun onSecondaryButtonClicked() {
        val context = CoreSDK.getInstance().context
        val intent = Intent(context, PaymerchantRouter.paymerchantDependency.showClass)
        // NEW_TASK lets the start happen from the CoreSDK context, which need not be an activity,
        // and together with CLEAR_TASK it replaces the task's existing back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        CoreSDK.getInstance().context.startActivity(intent)
    }

    /**
     * when the primary button is clicked this function will execute.
     */
    override fun onPrimaryButtonClicked() {

        PaymerchantRouter.confirmationcoreSDK.transactionstatusFinishCallback.finishActivity()
        PaymerchantRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        PaymerchantRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack.finishActivity()
        PaymerchantRouter.getFinishInputCallBack().finishInputAmountActivity()
        // The transfer input screen is finished only when the router is in the mobile number flow.
        if (PaymerchantRouter.isMobileNumberFlow) {
            PaymerchantRouter.getFinishTransferInputCallBack().finishTransferstockinputActivity()
        }
        // Clearing the amount keeps a later payment from starting with this payment's value.
        PaymerchantRouter.setAmount("")
        PaymerchantRouter.paymerchantDependency.paymerchantRefreshCallback.updateFavouritesList()
    }

}
