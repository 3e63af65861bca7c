/*
 * Holds mutable settings for the dynamic bill-pay flow: callbacks, the biller response, request
 * maps and string fields that default to empty. The two callbacks and billerResponse are lateinit,
 * so reading them before assignment throws UninitializedPropertyAccessException.
 */
package com.evdelia.billpaydynamic

import android.content.Intent
import com.evdelia.billpay.billpay.model.parser.BillerResponse
import com.evdelia.billpaydynamic.billpaydynamic.BillpaydynamicFlowCallback
import com.evdelia.billpaydynamic.billpaydynamic.BillpaydynamicdataCallback

open class BillpaydynamiccoreDependency {
    var showClass: Class<*>? = null
    lateinit var billpaydynamicdataCallback: BillpaydynamicdataCallback
    lateinit var billpayelecFlowCallback: BillpaydynamicFlowCallback
    /**
     * FLAG_ACTIVITY_NEW_TASK lets an activity be started from a context that is not an Activity.
     */
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var billPayParam = HashMap<String, Any>()
    lateinit var billerResponse: BillerResponse
    var currencySymbol = ""
    var userMobileNumber = ""
    var billerCode = ""
    var getFessType = ""
    var language1 = ""
    var initiator = ""
    var currency = ""
    var bearerCode = ""
    var source = ""
    var remarks = ""
    var idType = ""
    var productId = ""
    var externalReferenceId = ""
    var apiTagMap= HashMap<String, Any>()

}
