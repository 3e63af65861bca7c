/*
 * Holds a failed recharge's status code and message as mutable strings.
 */
package com.evdelia.tvrecharge.recharge.model

data class RechargeErrorUiModel(
    var statusCode: String,
    var statusMessage: String
)
