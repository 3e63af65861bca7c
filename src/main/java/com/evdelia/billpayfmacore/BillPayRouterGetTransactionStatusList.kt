/*
 * Closes the bill-pay flow after the transaction status list is requested. It finishes the status,
 * confirmation, amount-input, water, electricity and landline screens, and the transfer input
 * screen when the mobile-number flow is active. It then clears the stored amount and refreshes
 * favourites on the home screen. Each finish callback is read from BillPayRouter, so whichever
 * screens registered one are closed.
 */
package com.evdelia.billpayfmacore

import androidx.fragment.app.FragmentActivity

internal class BillPayRouterGetTransactionStatusList : (FragmentActivity) -> Unit {
    override fun invoke(fragmentActivity: FragmentActivity) {

        // If the first finish call throws, the catch still tries the confirmation screen, and any
        // exception from that attempt is swallowed.
        try {
            BillPayRouter.confirmationcoreSDK.transactionstatusFinishCallback?.finishActivity()
            BillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack?.finishActivity()
        } catch (ex: Exception) {

            try {
                BillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack?.finishActivity()
            } catch (ex: Exception) {

            }
        }
        try {
            BillPayRouter.getFinishInputCallBack()?.finishInputAmountActivity()
            BillPayRouter.getFinishInputdetailsWaterCallBack()?.finishInputWaterAmountActivity()
        } catch (ex: Exception) {

            try {
                BillPayRouter.getFinishInputdetailsWaterCallBack()?.finishInputWaterAmountActivity()
            } catch (ex: Exception) {

            }
        }

        // In the catch, water and electricity are each tried in their own try, so a failure in one
        // still lets the other close.
        try {
            BillPayRouter.getFinishInputWaterCallBack()?.finishInputWaterActivity()
            BillPayRouter.getFinishInputElectricCallBack()?.finishInputElectricityActivity()
        } catch (ex: Exception) {

            try {
                BillPayRouter.getFinishInputWaterCallBack()?.finishInputWaterActivity()
            } catch (ex: Exception) {

            }
            try {
                BillPayRouter.getFinishInputElectricCallBack()?.finishInputElectricityActivity()
            } catch (ex: Exception) {
            }

        }
        // This call is not wrapped, so an exception here stops the amount reset and the favourites
        // refresh.
        BillPayRouter.finishLandlineActivities()
        if (BillPayRouter.isMobileNumberFlow) {
            // Here the callback is used without a null check, unlike the callbacks above.
            BillPayRouter.getFinishTransferInputCallBack().finishTransferstockinputActivity()
        }
        BillPayRouter.amount = ""
        BillPayRouter.billPayDependency.billPayHomeRefreshCallback.updateFavouritesList()

    }
}
