/*
 * Carries four mutable strings for a successful recharge: request id, message, order id and
 * timestamp.
 */
package com.evdelia.recharge.recharge.model

data class RechargeSuccessUiModel(var serviceRequestId: String, var message: String, var orderId: String, var transactionTimeStamp: String)
