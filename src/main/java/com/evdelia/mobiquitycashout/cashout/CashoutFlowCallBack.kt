package com.evdelia.mobiquitycashout.cashout

import com.evdelia.mobiquitycashout.cashout.model.CashoutResponse

/**
 * Callback interface used to notify the app of the results of the cashout flow.
 */
interface CashoutFlowCallBack {

    /**
     * Called for a response treated as success.
     */
    fun onApiSuccess(cashoutResponse: CashoutResponse)

    fun onApiFailed(cashoutResponse: CashoutResponse)

    /**
     * Receives errors thrown, not returned as a response.
     */
    fun onThrowable(error: Throwable)
}
