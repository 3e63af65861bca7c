/*
 * Handles the pay-merchant API result reported back to the PIN verification screen. Every outcome
 * hides that screen's loader first. Success and failure both open the transaction result through
 * the router with a flag: true for failure and false for success. A throwable shows an error view
 * whose retry rebuilds the request on the SDK view model and resubmits it.
 */
package com.evdelia.paymerchantfmacore

import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaFlowCallBack
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaResponse

class PaymerchantRouterInitiatePaymerchantWithoutLanuch : PaymerchantrmaFlowCallBack {
    override fun onApiFailed(paymerchantResponse: PaymerchantrmaResponse) {
        PaymerchantRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
       // The true flag marks the failed case for openTransactionSuccess.
       PaymerchantRouter.openTransactionSuccess(true,paymerchantResponse)
    }

    override fun onApiSuccess(paymerchantResponse: PaymerchantrmaResponse) {
        // Only the success path stores the response on the router.
        PaymerchantRouter.paymerchantRes = paymerchantResponse
        PaymerchantRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        PaymerchantRouter.openTransactionSuccess(false,paymerchantResponse)
    }

    override fun onThrowable(error: Throwable) {
        PaymerchantRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        PaymerchantRouter.confirmationcoreSDK.verifypinViewCallback.showErrorView(error) {
            PaymerchantRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
            // The mobile number and amount are copied from the router into the view model before
            // resubmitting, so the retry sends the values the router currently holds.
            PaymerchantRouter.payMerchantSDK.getPaymerchantViewModel().mobileNumber =
                PaymerchantRouter.mobileNumber
            PaymerchantRouter.payMerchantSDK.getPaymerchantViewModel().amount =
                PaymerchantRouter.getAmount()
            PaymerchantRouter.payMerchantSDK.getPaymerchantViewModel().onPaymerchantrmaClicked()
        }
    }
}
