/*
 * Retries the pay merchant request from the verify PIN screen, showing the loader first.
 */
package com.evdelia.tvrechargefma

object PaymerchantRetryAction: () -> Unit {
    override fun invoke() {
        TVBillPayRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
        // Copied from the router before the click so that the retry uses current values.
        TVBillPayRouter.payMerchantSDK.getPaymerchantViewModel().mobileNumber = TVBillPayRouter.mobileNumber
        TVBillPayRouter.payMerchantSDK.getPaymerchantViewModel().amount = TVBillPayRouter.amount
        TVBillPayRouter.payMerchantSDK.getPaymerchantViewModel().onPaymerchantrmaClicked()
    }
}
