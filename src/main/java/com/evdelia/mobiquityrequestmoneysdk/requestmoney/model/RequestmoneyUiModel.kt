/*
 * Mutable holder for a transaction's ids, status, message, flow and timestamp as strings, all
 * starting empty.
 */
package com.evdelia.mobiquityrequestmoneysdk.requestmoney.model

class RequestmoneyUiModel {
    var serviceRequestId:String = ""
    var message:String = ""
    var transactionId:String = ""
    var txnStatus:String = ""
    var serviceFlow:String = ""
    var transactionTimeStamp:String = ""
    /**
     * Free-form extra values; starts as an empty map, not null.
     */
    var additionalParams : Map<String, Any> = emptyMap()
}
