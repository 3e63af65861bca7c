/*
 * Receives operator lookup outcomes. Success and failure share OperatorResponse, while errors
 * arrive as a Throwable.
 */
package com.evdelia.irecharge.recharge

import com.evdelia.irecharge.recharge.model.OperatorResponse

interface IRechargeOperatorsCallback{
    fun onOperatorsSuccess(operatorResponse: OperatorResponse)
    fun onOperatorsError(throwable: Throwable)
    fun onOperatorsFailure(operatorResponse: OperatorResponse)

}
