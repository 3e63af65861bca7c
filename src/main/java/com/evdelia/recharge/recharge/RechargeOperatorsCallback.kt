/*
 * Receives operator-list results: a response on success or failure, or the throwable on error.
 */
package com.evdelia.recharge.recharge

import com.evdelia.recharge.recharge.model.OperatorResponse

interface RechargeOperatorsCallback {
    fun onOperatorsSuccess(operatorResponse: OperatorResponse)
    fun onOperatorsError(throwable: Throwable)
    fun onOperatorsFailure(operatorResponse: OperatorResponse)
}
