/*
 * Lets a host app learn how a rate request ended: a success model, a service error model, or a
 * thrown error.
 */
package com.evdelia.exchangeraterma.exchangeraterma

import com.evdelia.exchangeraterma.exchangeraterma.model.ExchangerateSuccessUiModel
import com.evdelia.exchangeraterma.exchangeraterma.model.ExchangeraterErrorUiModel

interface ExchangeratermaFlowCallBack {
    fun onExchangeRateSuccess(response: ExchangerateSuccessUiModel)
    fun onExchangeRateFailure(response: ExchangeraterErrorUiModel)
    fun onExchangeRateThrowable(error: Throwable)
}
