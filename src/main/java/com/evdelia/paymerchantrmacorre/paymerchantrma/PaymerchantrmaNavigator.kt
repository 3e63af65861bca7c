/*
 * Passes pay-merchant and fee results on to the host's callbacks held on the SDK. Payment results
 * go to paymerchantFlowCallBack and fee results go to paymerchanFeestFlowCallBack, each with a
 * success, failed and throwable method. Every call reads the callback from the SDK at that moment,
 * so a callback replaced later is the one that gets used.
 */
package com.evdelia.paymerchantrmacorre.paymerchantrma

import com.evdelia.paymerchantrmacorre.PaymerchantrmaSDK
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesResponse
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaResponse

class PaymerchantrmaNavigator(private val paymerchantSDK: PaymerchantrmaSDK) {

    fun onPaymerchantSuccess(paymerchantResponse: PaymerchantrmaResponse) {
        paymerchantSDK.paymerchantFlowCallBack.onApiSuccess(paymerchantResponse)
    }

    fun onPaymerchantFailure(paymerchantResponse: PaymerchantrmaResponse) {
        paymerchantSDK.paymerchantFlowCallBack.onApiFailed(paymerchantResponse)
    }

    /**
     * The Throwable is passed on as it is, without being turned into a response.
     */
    fun onPaymerchantThrowble(error: Throwable) {
        paymerchantSDK.paymerchantFlowCallBack.onThrowable(error)
    }

    /**
     * Fee results use a different callback object from the payment ones above.
     */
    fun onPaymerchantGetFeesSuccess(paymerchantResponse: PaymerchantrmaFeesResponse) {
        paymerchantSDK.paymerchanFeestFlowCallBack.onApiGetFeesSuccess(paymerchantResponse)
    }

    fun onPaymerchantGetFeesFailure(paymerchantResponse: PaymerchantrmaFeesResponse) {
        paymerchantSDK.paymerchanFeestFlowCallBack.onApiGetFeesFailed(paymerchantResponse)
    }

    fun onPaymerchantGetFeesThrowble(error: Throwable) {
        paymerchantSDK.paymerchanFeestFlowCallBack.onGetFeesThrowable(error)
    }

}
