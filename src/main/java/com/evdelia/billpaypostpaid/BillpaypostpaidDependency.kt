/*
 * Holds settings for the postpaid bill-pay flow, which callers set before launching it;
 * activityFlags defaults to FLAG_ACTIVITY_NEW_TASK.
 */
package com.evdelia.billpaypostpaid

import android.content.Intent

open class BillpaypostpaidDependency {
    var showClass: Class<*>? = null
    var billPayParam: HashMap<String, Any?> = HashMap()
    var currencySymbol: String = ""
    var userMobileNumber: String = ""
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
}
