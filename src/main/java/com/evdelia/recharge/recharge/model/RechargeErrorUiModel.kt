/*
 * Holds a recharge error's status code and message as two mutable strings.
 */
package com.evdelia.recharge.recharge.model

data class RechargeErrorUiModel(var statusCode: String, var statusMessage: String)
