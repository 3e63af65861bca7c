package com.evdelia.irechargefma

import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaFlowCallBack
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaResponse

/** This class receives call back response from initiatePaymerchantWithoutLanuch method */
class InternetBillPayRouterInitiatePaymerchantWithoutLanuch : PaymerchantrmaFlowCallBack {
    /**
     * This method will call if pay merchant api is success
     * @param paymerchantResponse [PaymerchantrmaResponse]
     */
    override fun onApiSuccess(paymerchantResponse: PaymerchantrmaResponse) {
        // Only success stores the response on the router; failure and throwable leave the earlier
        // value in place.
        InternetBillPayRouter.paymerchantRes = paymerchantResponse
        InternetBillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
    }

    /**
     * This method will call if pay merchant api is failed
     * @param paymerchantResponse [PaymerchantrmaResponse]
     */
    override fun onApiFailed(paymerchantResponse: PaymerchantrmaResponse) {
        // On failure the loader is hidden and no error view is shown.
        InternetBillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
    }

    /**
     * This method will call if pay merchant api throws some issue
     * @param error [Throwable]
     */
    override fun onThrowable(error: Throwable) {
        InternetBillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        InternetBillPayRouter.confirmationcoreSDK.verifypinViewCallback.showErrorView(error,
            {
                InternetBillPayRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
                // Retry copies the router's mobile number and amount into the view model before
                // resubmitting, so the request uses the values held at retry time.
                InternetBillPayRouter.payMerchantSDK.getPaymerchantViewModel().mobileNumber = InternetBillPayRouter.mobileNumber
                InternetBillPayRouter.payMerchantSDK.getPaymerchantViewModel().amount = InternetBillPayRouter.amount
                InternetBillPayRouter.payMerchantSDK.getPaymerchantViewModel().onPaymerchantrmaClicked()
            })
    }
}
