/*
 * Holds a status code and status message pair, both reassignable.
 */
package com.evdelia.irecharge.recharge.model

data class RechargeErrorUiModel(
    var statusCode: String,
    var statusMessage: String
)
