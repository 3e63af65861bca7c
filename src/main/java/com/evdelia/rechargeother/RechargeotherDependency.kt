/*
 * Holds mutable defaults for the recharge-other flow, such as launch flags, validation regexes,
 * service codes and identifier types. Every field is a public var, so callers can replace any
 * default after construction. The four lateinit callbacks have no default and must be assigned
 * before they are read.
 */
package com.evdelia.rechargeother

import android.content.Intent
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.rechargeother.rechargeother.RechargeotherAddmoneyCallback
import com.evdelia.rechargeother.rechargeother.RechargeotherEditFlowBack
import com.evdelia.rechargeother.rechargeother.RechargeotherEditFlowCallback
import com.evdelia.rechargeother.rechargeother.RechargeotherRefreshCallback

open class RechargeotherDependency {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets an activity be started from a non-Activity context.
     */
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    var showAnimation: Boolean = false
    var rechargeExtraParam: HashMap<String, Any> = HashMap()
    /**
     * Matches an optional sign, optional digits followed by a dot, then at least one digit: "-3"
     * and ".5" match, but "5." does not.
     */
    var amountRegex: String = "[+-]?([0-9]*[.])?[0-9]+"
    var initiator: String = "sender"
    var initiatorGetFee: String = "transactor"

    /**
     * Read once from the CoreSDK singleton when this object is built, and may be null.
     */
    var bearerCode: String? = CoreSDK.getInstance().source
    var requestServiceCode: String = "RC"
    var getFeesServiceCode: String = "GETFEES"
    var showClass: Class<*>? = null
    var isShowFavorites: Boolean = true
    var deleteFavouiteRequestType : String = ""
    var remarkRegex: String = "(.*?)"
    var nickNameLength: String = "10"
    var deleteType: String = ""
    var operatorIdText: String = "operatorId"
    var senderIdType: String = "mobileNumber"
    var rechargeReceiverIdType: String = "mobileNumber"
    var favouriteServiceCode: String = "CTMMOREQ"
    var source:String = "mobileApp"
    var userRole:String = "Customer"
    var couponCodeStatus : Boolean = true

    /**
     * Reading any lateinit callback before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rechargeotherAddmoneyCallback: RechargeotherAddmoneyCallback
    var paymentInstrument: OMSPaymentInstrument? = null
    lateinit var rechargeotherRefreshCallback: RechargeotherRefreshCallback
    lateinit var  rechargeotherEditFlowBack : RechargeotherEditFlowBack
    lateinit var rechargeotherEditFlowCallback: RechargeotherEditFlowCallback
}
