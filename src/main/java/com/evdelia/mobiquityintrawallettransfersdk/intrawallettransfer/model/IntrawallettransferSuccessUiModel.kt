/*
 * Carries request and transaction ids, a message and a timestamp as strings, plus an untyped
 * parameter map.
 */
package com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model

data class IntrawallettransferSuccessUiModel(
    var serviceRequestId: String,
    var transactionId: String,
    var message: String,
    var transactionTimeStamp: String,
    var additionalParams: Map<String, Any>
)
