/*
 * Handles the result of a request money call made after PIN entry. Each path hides the PIN
 * screen's loader. Success and failure hand the result to the router, which opens the matching
 * transaction screen with the stored context. A thrown error shows an error view on the PIN
 * screen.
 */
package com.evdelia.mobiquityrequestmoneycore

import android.content.Context

import com.evdelia.mobiquityrequestmoneysdk.requestmoney.RequestmoneyFlowCallBack
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.RequestmoneyViewModel
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyErrorUiModel
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyUiModel

/**
 * The pin is held so that a retry can resend the request without asking for it again.
 */
class RequestMoneyRegisteredCallback(
    private val context: Context,
    private val requestMoneyViewModel: RequestmoneyViewModel,
    private val pin: String
) : RequestmoneyFlowCallBack {
    override fun onRequestmoneyApiFailed(requestmoneyErrorUiModel: RequestmoneyErrorUiModel) {
        RequestmoneycoreRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        RequestmoneycoreRouter.openTransactionFailure(context, requestmoneyErrorUiModel)
    }

    override fun onRequestmoneyApiSuccess(requestmoneyUiModel: RequestmoneyUiModel) {
        RequestmoneycoreRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        RequestmoneycoreRouter.openTransactionSuccess(context, requestmoneyUiModel)
    }

    override fun onRequestmoneyThrowable(error: Throwable) {
        RequestmoneycoreRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        RequestmoneycoreRouter.confirmationcoreSDK.verifypinViewCallback.showErrorView(error) {
            RequestmoneycoreRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
            // Retry rebuilds the request from the router's current amount, remarks and mobile
            // number, so it uses those values as they are at retry time, not at the first call.
            requestMoneyViewModel.requestMoneyTransaction(
                RequestmoneycoreRouter.amount,
                RequestmoneycoreRouter.requestmoneycoreDependency.getRemarks(),
                RequestmoneycoreRouter.mobileNumber,
                pin
            )
        }
    }
}
