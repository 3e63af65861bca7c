/*
 * Launches BillpaypostpaidActivity from the CoreSDK context, using the flags in
 * postpaidotherDependency, which callers may replace or edit beforehand.
 */
package com.evdelia.billpaypostpaid

import android.content.Intent
import com.evdelia.billpaypostpaid.billpaypostpaid.BillpaypostpaidActivity
import com.evdelia.coresdk.CoreSDK

object BillpaypostpaidRouter {
    var postpaidotherDependency = BillpaypostpaidDependency()

    fun startBillpaymentActivity() {
        val intent = Intent(CoreSDK.getInstance().context, BillpaypostpaidActivity::class.java)
        // An activity started from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK,
        // which is the default here.
        intent.flags = postpaidotherDependency.activityFlags
        CoreSDK.getInstance().context.startActivity(intent)
    }
}
