/*
 * Receives internet-operator validation outcomes. Success and failure both get
 * InternetValidaterResponse, and errors get the Throwable.
 */
package com.evdelia.irecharge.recharge

import com.evdelia.irecharge.recharge.model.InternetValidaterResponse

interface IRechargeOperatorsValidatorCallback{
    fun onOperatorsValidatorSuccess(operatorResponse: InternetValidaterResponse)
    fun onOperatorsValidatorError(throwable: Throwable)
    fun onOperatorsValidatorFailure(operatorResponse: InternetValidaterResponse)

}
