/*
 * Plain holder for an error's message and code, both starting as empty strings.
 */
package com.evdelia.mobiquityrequestmoneysdk.requestmoney.model

data class RequestmoneyErrorUiModel(
    var message:String = "",
    var code:String = ""
)
