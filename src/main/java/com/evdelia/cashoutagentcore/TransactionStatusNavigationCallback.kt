/*
 * Handles the transaction status buttons: the primary one does nothing, and the secondary one
 * starts the dependency's showClass activity.
 */
package com.evdelia.cashoutagentcore

import android.content.Intent
import com.evdelia.coresdk.CoreSDK
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFlowCallBack

public class TransactionStatusNavigationCallback :TransactionstatusFlowCallBack {
    override fun onPrimaryButtonClicked() {
    }

    override fun onSecondaryButtonClicked() {
        val intent = Intent(CoreSDK.getInstance().context, CashoutagentcoreRouter.coutagentcoreDependency.showClass)
        // NEW_TASK lets a non-Activity context start it, and CLEAR_TASK empties the task first.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        CoreSDK.getInstance().context.startActivity(intent)

    }
}
