/*
 * Holds the module's settings as mutable properties with defaults, plus a refresh callback that
 * callers must set before anything reads it. Several settings share the same literal defaults,
 * such as "mobileNumber" and "P2P", but each can be changed on its own. The explicit getter
 * functions return the current property values.
 */
package com.evdelia.mobiquityrequestmoneycore

import android.content.Intent
import com.evdelia.mobiquityrequestmoneycore.requestmoneycore.RequestmoneycoreRefreshCallback

/**
 * Dependency class of the module.
 */
class RequestmoneycoreDependency {
    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestmoneycoreRefreshCallback: RequestmoneycoreRefreshCallback
    var showAnimation: Boolean = false

    /**
     * Null until set; it accepts a reference to any class.
     */
    var showClass: Class<*>? = null
    var payid2: String = ""
    var provider2: String = ""
    /**
     * FLAG_ACTIVITY_NEW_TASK lets an activity be started from a context that is not itself an
     * activity.
     */
    var requestmoneyActivityFlags: Int=Intent.FLAG_ACTIVITY_NEW_TASK
    var scanqrActivityFlags: Int=Intent.FLAG_ACTIVITY_NEW_TASK

    var requestMoneyRegisterInitiator="receiver"
    var requestMoneyReceiverIdType="mobileNumber"
    var requestMoneySenderIdType="mobileNumber"

    var requestMoneyUserRole="Customer"

    var requestedServiceCode = "P2P"

    var serviceCode : String ="GETFEES"
    var externalReferenceId="EXT12"
    var transactionMode: String =""
    var remarks: String =""

    var amountMaxLength : Int = 6

    var deleteFavouiteRequestType=""

    var addFavServiceId ="P2P"

    var unRegErrorCode=""

   var workspaceIdUserinfo = ""

    @JvmName("readAddFavServiceId") fun getAddFavServiceId() = addFavServiceId
    @JvmName("readExternalReferenceId") fun getExternalReferenceId() = externalReferenceId
    @JvmName("readRemarks") fun getRemarks() = remarks
    @JvmName("readRequestMoneyReceiverIdType") fun getRequestMoneyReceiverIdType() = requestMoneyReceiverIdType
    @JvmName("readRequestMoneyRegisterInitiator") fun getRequestMoneyRegisterInitiator() = requestMoneyRegisterInitiator
    @JvmName("readRequestMoneySenderIdType") fun getRequestMoneySenderIdType() = requestMoneySenderIdType
    @JvmName("readRequestMoneyUserRole") fun getRequestMoneyUserRole() = requestMoneyUserRole
    @JvmName("readRequestedServiceCode") fun getRequestedServiceCode() = requestedServiceCode
    @JvmName("readRequestmoneyActivityFlags") fun getRequestmoneyActivityFlags() = requestmoneyActivityFlags
    @JvmName("readScanqrActivityFlags") fun getScanqrActivityFlags() = scanqrActivityFlags
    @JvmName("readServiceCode") fun getServiceCode() = serviceCode
    @JvmName("readDeleteFavouiteRequestType") fun getDeleteFavouiteRequestType() = deleteFavouiteRequestType
}
