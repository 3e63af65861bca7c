/*
 * Forwards each result of the cash-out and fee calls to the callbacks that WithdrawCashRmaSDK
 * returns. The callback is fetched again on every call, so whichever callback the SDK holds at
 * that moment gets the result.
 */
package com.evdelia.withdrawcashrmacore.cashoutatm

import com.evdelia.withdrawcashrmacore.WithdrawCashRmaSDK
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmFeesResponse
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmResponse

class CashoutatmNavigator(private val withdrawCashRmaSDK: WithdrawCashRmaSDK) {

    /**
     * The cash-out results (success, failure, error) go to the flow callback from
     * getCashoutAtmFlowCallBack.
     */
    fun onCashoutAtmSuccess(cashoutatmResponse: CashoutatmResponse) {
        withdrawCashRmaSDK.getCashoutAtmFlowCallBack().onApiSuccess(cashoutatmResponse)
    }

    fun onCashoutAtmFailure(cashoutatmResponse: CashoutatmResponse) {
        withdrawCashRmaSDK.getCashoutAtmFlowCallBack().onApiFailed(cashoutatmResponse)
    }

    fun onCashoutAtmThrowble(error: Throwable) {
        withdrawCashRmaSDK.getCashoutAtmFlowCallBack().onThrowable(error)
    }

    /**
     * The fee results go to the separate callback from getCashoutAtmFeesFlowCallBack, not to the
     * cash-out one.
     */
    fun onCashoutAtmGetFeesSuccess(cashoutAtmFeesResponse: CashoutatmFeesResponse) {
        withdrawCashRmaSDK.getCashoutAtmFeesFlowCallBack().onApiGetFeesSuccess(cashoutAtmFeesResponse)
    }

    fun onCashoutAtmGetFeesFailure(cashoutAtmFeesResponse: CashoutatmFeesResponse) {
        withdrawCashRmaSDK.getCashoutAtmFeesFlowCallBack().onApiGetFeesFailed(cashoutAtmFeesResponse)
    }

    fun onCashoutAtmGetFeesThrowble(error: Throwable) {
        withdrawCashRmaSDK.getCashoutAtmFeesFlowCallBack().onGetFeesThrowable(error)
    }


}
