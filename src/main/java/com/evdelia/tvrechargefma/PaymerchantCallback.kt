/*
 * Receives the pay merchant result while the verify PIN screen waits. Every outcome hides that
 * screen's loader. Success keeps the response on TVBillPayRouter. An exception shows an error view
 * whose retry is PaymerchantRetryAction.
 */
package com.evdelia.tvrechargefma

import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaFlowCallBack
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaResponse

/**
 * callback to get response of paymerchant api call
 */
class PaymerchantCallback internal constructor(): PaymerchantrmaFlowCallBack {
    override fun onApiSuccess(paymerchantResponse: PaymerchantrmaResponse) {
        TVBillPayRouter.paymerchantRes = paymerchantResponse
        TVBillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
    }

    override fun onApiFailed(paymerchantResponse: PaymerchantrmaResponse) {
        // Only the loader is hidden, and the failure response is neither stored nor shown.
        TVBillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        // failure callback

    }

    override fun onThrowable(error: Throwable) {
        TVBillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        // handling error messages
        TVBillPayRouter.confirmationcoreSDK.verifypinViewCallback.showErrorView(error, PaymerchantRetryAction)
    }
}
