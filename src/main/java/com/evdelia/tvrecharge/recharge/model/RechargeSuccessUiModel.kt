/*
 * Carries a successful recharge's request, order, timestamp and message as mutable strings.
 */
package com.evdelia.tvrecharge.recharge.model

data class RechargeSuccessUiModel(
    var serviceRequestId: String,
    var message: String,
    var orderId: String,
    var transactionTimeStamp: String
)
