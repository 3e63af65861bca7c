/*
 * Receives the outcome of the get-fees call: a success or failed PaymerchantrmaFeesResponse, or a
 * Throwable.
 */
package com.evdelia.paymerchantrmacorre.paymerchantrma

import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesResponse

interface PaymerchantrmaFeesFlowCallback {

    fun onApiGetFeesSuccess(paymerchantResponse: PaymerchantrmaFeesResponse)

    fun onApiGetFeesFailed(paymerchantResponse: PaymerchantrmaFeesResponse)

    fun onGetFeesThrowable(error: Throwable)
}
