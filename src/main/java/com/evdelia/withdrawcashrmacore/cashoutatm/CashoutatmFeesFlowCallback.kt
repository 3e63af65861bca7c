/*
 * Receives the result of the ATM fee lookup: a success response, a failed response or a thrown
 * error.
 */
package com.evdelia.withdrawcashrmacore.cashoutatm

import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmFeesResponse

interface CashoutatmFeesFlowCallback {
    fun onApiGetFeesSuccess(cashoutAtmResponse: CashoutatmFeesResponse)
    fun onApiGetFeesFailed(cashoutAtmResponse: CashoutatmFeesResponse)
    fun onGetFeesThrowable(error: Throwable)
}
