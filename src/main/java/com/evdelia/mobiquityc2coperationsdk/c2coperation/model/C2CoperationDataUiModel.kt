/*
 * Holds one C2C operation result as mutable strings for the UI layer, such as the service request
 * id, transaction id, status, message, code and timestamp. Each property starts as an empty
 * string, so a reader sees "" rather than null for any value that was never set. The explicit
 * getters and setters only read and write the backing field, so they act like plain vars.
 */
package com.evdelia.mobiquityc2coperationsdk.c2coperation.model

class C2CoperationDataUiModel {
    var serviceRequestId: String = ""
        get() = field
        set(serviceRequestId) {
            field = serviceRequestId
        }

    var message: String = ""
        get() = field
        set(message) {
            field = message
        }

    var transactionId: String = ""
        get() = field
        set(transactionId) {
            field = transactionId
        }

    var txnStatus: String = ""
        get() = field
        set(txnStatus) {
            field = txnStatus
        }

    var serviceFlow: String = ""
        get() = field
        set(serviceFlow) {
            field = serviceFlow
        }

    var language: String = ""
        get() = field
        set(language) {
            field = language
        }

    var code: String = ""
        get() = field
        set(code) {
            field = code
        }

    var mfsTenantId: String = ""
        get() = field
        set(mfsTenantId) {
            field = mfsTenantId
        }

    /**
     * Kept as text; nothing here parses or checks the timestamp format.
     */
    var transactionTimeStamp: String = ""
        get() = field
        set(transactionTimeStamp) {
            field = transactionTimeStamp
        }


}
