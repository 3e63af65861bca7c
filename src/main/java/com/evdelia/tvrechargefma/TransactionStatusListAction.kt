/*
 * Closes the transaction status and confirmation screens, then the input and detail screens, and
 * finally clears the amount stored on TVBillPayRouter.
 */
package com.evdelia.tvrechargefma

import androidx.fragment.app.FragmentActivity

object TransactionStatusListAction : (FragmentActivity) -> Unit {
    override fun invoke(fragmentActivity: FragmentActivity) {
        try {
            if(TVBillPayRouter.confirmationcoreSDK.transactionstatusFinishCallback != null) {
                TVBillPayRouter.confirmationcoreSDK.transactionstatusFinishCallback.finishActivity()
            }
            if(TVBillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack != null) {
                TVBillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack.finishActivity();
            }

        }catch (ex: Exception){
            // If closing either screen above throws, closing the confirmation screen is tried once
            // more on its own, and any further error is ignored.
            try {
                if(TVBillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack != null) {
                    TVBillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack.finishActivity()
                }
            }catch (ex: Exception) {}
        }
        try {
            TVBillPayRouter.inputFinishCallBack.finishAcivity()
            TVBillPayRouter.finishDetailCallBack.finishActivity()
        } catch (e: Exception) {
            // Reached when closing the input screen or the detail screen throws, so the detail
            // screen is finished here.
            TVBillPayRouter.finishDetailCallBack.finishActivity()
        }
        TVBillPayRouter.amount = ""
    }

}
