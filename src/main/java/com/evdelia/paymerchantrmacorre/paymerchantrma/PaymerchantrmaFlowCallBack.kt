/*
 * Receives the outcome of the pay-merchant call: a successful or failed PaymerchantrmaResponse, or
 * a Throwable.
 */
package com.evdelia.paymerchantrmacorre.paymerchantrma

import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaResponse

interface PaymerchantrmaFlowCallBack {

    fun onApiSuccess(paymerchantResponse: PaymerchantrmaResponse)

    fun onApiFailed(paymerchantResponse: PaymerchantrmaResponse)

    fun onThrowable(error: Throwable)
}
