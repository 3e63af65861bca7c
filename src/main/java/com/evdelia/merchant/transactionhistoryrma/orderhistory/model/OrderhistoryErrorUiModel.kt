package com.evdelia.merchant.transactionhistoryrma.orderhistory.model

/**
 * Both fields default to empty strings rather than null.
 */
class OrderhistoryErrorUiModel {

    // Error code of the failure response
    var code = ""

    // Message for failure response
    var message = ""
}
