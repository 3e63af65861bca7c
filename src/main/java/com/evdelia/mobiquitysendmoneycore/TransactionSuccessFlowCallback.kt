/*
 * The primary status button does nothing, while the secondary one starts the activity class given
 * by sendmoneyDependency.showClass.
 */
package com.evdelia.mobiquitysendmoneycore

import android.content.Context
import android.content.Intent

import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFlowCallBack

class TransactionSuccessFlowCallback(val context: Context) :
    TransactionstatusFlowCallBack {

    override fun onPrimaryButtonClicked() {

    }

    override fun onSecondaryButtonClicked() {
        val intent = Intent(context, SendmoneyRouter.sendmoneyDependency.showClass)
        // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK drops the
        // existing task so Back does not return to the finished flow.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity  (intent)
    }
}
