/*
 * Receives operator-list outcomes: a success or failure response, or a thrown error.
 */
package com.evdelia.tvrecharge.recharge

import com.evdelia.tvrecharge.recharge.model.OperatorResponse

interface TvRechargeOperatorsCallback {

    fun onOperatorsSuccess(operatorResponse : OperatorResponse)

    fun onOperatorsError(throwable: Throwable)

    fun onOperatorsFailure(operatorResponse: OperatorResponse)
}
