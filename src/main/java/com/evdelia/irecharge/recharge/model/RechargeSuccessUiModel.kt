/*
 * Holds four reassignable string fields describing a completed recharge request.
 */
package com.evdelia.irecharge.recharge.model

data class RechargeSuccessUiModel(
    var serviceRequestId: String,
    var message: String,
    var orderId: String,
    var transactionTimeStamp: String
)
