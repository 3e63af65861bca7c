/*
 * Handles merchant-payment results on the PIN verification screen. Every outcome hides that
 * screen's loader. Only a success stores the response in BillPayRouter.paymerchantRes, so after a
 * failure that field keeps its earlier value. A thrown error opens an error view whose retry sends
 * the payment again.
 */
package com.evdelia.billpayfmacore

import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaFlowCallBack
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaResponse

class BillPayRouterPaymerchantWithoutLanuch : PaymerchantrmaFlowCallBack {
    override fun onApiFailed(paymerchantResponse: PaymerchantrmaResponse) {
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
    }

    override fun onApiSuccess(paymerchantResponse: PaymerchantrmaResponse) {
        BillPayRouter.paymerchantRes = paymerchantResponse
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
    }

    override fun onThrowable(error: Throwable) {
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        // Retry action: resend the merchant payment with the stored mobile number and amount
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.showErrorView(error) {

            BillPayRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
            // The retry refills the shared view model from BillPayRouter's mobileNumber and amount
            // before onPaymerchantrmaClicked, so it sends the values stored now, not whatever the
            // view model held.
            BillPayRouter.payMerchantSDK.getPaymerchantViewModel().let {
                it.mobileNumber = BillPayRouter.mobileNumber
                it.amount = BillPayRouter.amount
                it.onPaymerchantrmaClicked()
            }
        }
    }
}
