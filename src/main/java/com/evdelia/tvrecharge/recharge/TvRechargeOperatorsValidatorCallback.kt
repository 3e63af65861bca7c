/*
 * Receives TV operator validation outcomes: a success or failure TVValidaterResponse, or a
 * Throwable on error.
 */
package com.evdelia.tvrecharge.recharge

import com.evdelia.tvrecharge.recharge.model.TVValidaterResponse

interface TvRechargeOperatorsValidatorCallback {

    fun onOperatorsValidatorSuccess(operatorResponse : TVValidaterResponse)

    fun onOperatorsValidatorError(throwable: Throwable)

    fun onOperatorsValidatorFailure(operatorResponse: TVValidaterResponse)
}
