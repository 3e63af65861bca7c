/*
 * Receives the result of the ATM cash-out call: a success response, a failed response or a thrown
 * error.
 */
package com.evdelia.withdrawcashrmacore.cashoutatm

import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmResponse

interface CashoutatmFlowCallBack {
    fun onApiSuccess(cashoutatmResponse: CashoutatmResponse)
    fun onApiFailed(cashoutatmResponse: CashoutatmResponse)
    fun onThrowable(error: Throwable)
}
