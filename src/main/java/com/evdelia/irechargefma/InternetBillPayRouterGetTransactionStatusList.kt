/*
 * Closes the module's screens when a transaction flow ends, using finish callbacks held on
 * InternetBillPayRouter: first the status and confirmation screens from confirmationcoreSDK, then
 * the input and detail screens. The two groups sit in separate try blocks, so an exception in the
 * first still lets the second run.
 */
package com.evdelia.irechargefma

import androidx.fragment.app.FragmentActivity

/** This method will finish the module activities after transaction flow is complete and closes the module. */
internal object InternetBillPayRouterGetTransactionStatusList : (FragmentActivity) -> Unit {
    override fun invoke(fragmentActivity: FragmentActivity) {

        try {
            InternetBillPayRouter.confirmationcoreSDK.transactionstatusFinishCallback?.finishActivity()
            InternetBillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack?.finishActivity()
        } catch (e: Exception) {
            // If finishing the status screen threw, the confirmation screen is still finished
            // here; an exception in this fallback is ignored.
            try {
                InternetBillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack?.finishActivity()
            } catch (e1: Exception) {
            }
        }
        try {
            InternetBillPayRouter.finishInputCallBack.finishInputActivity()
            InternetBillPayRouter.finishDetailCallBack.finishActivity()

        } catch (e: Exception) {
            // If finishing the input screen threw, the detail screen is still finished.
            InternetBillPayRouter.finishDetailCallBack.finishActivity()
        }

    }
}
