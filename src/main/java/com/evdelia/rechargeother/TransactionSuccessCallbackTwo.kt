/*
 * Routes the status screen's two buttons: the primary one reopens the recharge screen, and the
 * secondary one goes to the launch screen using the stored context.
 */
package com.evdelia.rechargeother

import android.content.Context
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFlowCallBack

class TransactionSuccessCallbackTwo(private val context: Context):TransactionstatusFlowCallBack {
    override fun onPrimaryButtonClicked() {
        RechargeotherRouter.openRechargeScreen()
    }

    override fun onSecondaryButtonClicked() {
        RechargeotherRouter.showLaunchScreen(context)
    }
}
