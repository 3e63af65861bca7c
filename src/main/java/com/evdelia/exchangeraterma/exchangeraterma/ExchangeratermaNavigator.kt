/*
 * Forwards each exchange-rate outcome to the flow callback set on the SDK. The callback is read on
 * every call, so one set later still gets results; when it is null the safe call drops the outcome
 * silently.
 */
package com.evdelia.exchangeraterma.exchangeraterma

import com.evdelia.exchangeraterma.ExchangeratermaSDK
import com.evdelia.exchangeraterma.exchangeraterma.model.ExchangerateSuccessUiModel
import com.evdelia.exchangeraterma.exchangeraterma.model.ExchangeraterErrorUiModel

class ExchangeratermaNavigator(private val exchangeratermaSDK: ExchangeratermaSDK) {

    fun onExchangeRateSuccess(response: ExchangerateSuccessUiModel) {
        exchangeratermaSDK.exchangerateFlowCallBack?.onExchangeRateSuccess(response)
    }

    fun onExchangeRateFailure(response: ExchangeraterErrorUiModel) {
        exchangeratermaSDK.exchangerateFlowCallBack?.onExchangeRateFailure(response)
    }

    fun onExchangeRateThrowable(throwable: Throwable) {
        exchangeratermaSDK.exchangerateFlowCallBack?.onExchangeRateThrowable(throwable)
    }
}
