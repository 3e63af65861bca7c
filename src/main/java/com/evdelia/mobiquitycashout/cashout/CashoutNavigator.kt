package com.evdelia.mobiquitycashout.cashout

import com.evdelia.mobiquitycashout.CashoutSDK
import com.evdelia.mobiquitycashout.cashout.model.CashoutResponse

/**
 * Navigator for [CashoutViewModel]. Navigator uses the call back interface to notify
 * host app.
 */
class CashoutNavigator(private val cashoutSDK: CashoutSDK) {
    /**
     * Each method reads cashoutFlowCallBack at call time, so a callback replaced on the SDK
     * receives later results.
     */
    fun onCashoutSuccess(cashoutResponse: CashoutResponse) {
        cashoutSDK.cashoutFlowCallBack.onApiSuccess(cashoutResponse)
    }

    fun onCashoutFailure(cashoutResponse: CashoutResponse) {
        cashoutSDK.cashoutFlowCallBack.onApiFailed(cashoutResponse)
    }

    fun onCashThrowble(error: Throwable) {
        cashoutSDK.cashoutFlowCallBack.onThrowable(error)
    }
}
