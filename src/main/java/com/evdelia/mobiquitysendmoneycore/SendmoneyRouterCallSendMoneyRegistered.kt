/*
 * Receives the outcomes of register and unregister send-money requests made through
 * SendmoneyViewModel and passes them on to SendmoneyRouter. Success and failure responses go
 * unchanged to the router's success or failed-transaction handlers. A thrown error hides the
 * verify-pin loader and shows an error view whose retry action repeats the same request with
 * SendmoneyRouter.netAmount.first, so netAmount must still hold that amount when the user retries.
 */
package com.evdelia.mobiquitysendmoneycore

import android.content.Context
import android.util.Log
import com.evdelia.mobiquitysendmoneysdk.sendmoney.SendmoneyFlowCallBack
import com.evdelia.mobiquitysendmoneysdk.sendmoney.SendmoneyViewModel
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyRegisterResponse

/**
 * Every router call receives context, while sendMoneyViewModel is used only to repeat a request
 * after an error.
 */
class SendmoneyRouterCallSendMoneyRegistered internal constructor(
    private val context: Context,
    private val sendMoneyViewModel: SendmoneyViewModel) : SendmoneyFlowCallBack {

    /**
     * Register and unregister outcomes call the same router handlers, so both flows end on the
     * same success and failure paths.
     */
    override fun onSendMoneyUnRegisterFailure(response: SendmoneyRegisterResponse) {
        SendmoneyRouter.onSendMoneyTransactionFailed(context, response)
    }

    override fun onSendMoneyUnRegisterSuccess(response: SendmoneyRegisterResponse) {
        Log.i(SendmoneyConstant.p2pUnReg, "onSendMoneyUnRegisterSuccess")
        SendmoneyRouter.onSendMoneySuccess(context, response)
    }

    override fun onSendMoneyUnRegisterThrowable(error: Throwable) {
        SendmoneyRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        // Retry action: show the loader again and repeat the unregister call
        SendmoneyRouter.confirmationcoreSDK.verifypinViewCallback.showErrorView(error) {
            SendmoneyRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
            sendMoneyViewModel.sendMoneyUnRegister(SendmoneyRouter.netAmount.first)
        }
    }

    override fun onSendMoneyRegisterFailure(response: SendmoneyRegisterResponse) {
        SendmoneyRouter.onSendMoneyTransactionFailed(context, response)
    }

    override fun onSendMoneyRegisterSuccess(response: SendmoneyRegisterResponse) {
        SendmoneyRouter.onSendMoneySuccess(context, response)
    }

    override fun onSendMoneyRegisterThrowable(error: Throwable) {
        SendmoneyRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        // Retry action: show the loader again and repeat the register call
        SendmoneyRouter.confirmationcoreSDK.verifypinViewCallback.showErrorView(error) {
            SendmoneyRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
            sendMoneyViewModel.sendMoneyRegister(SendmoneyRouter.netAmount.first)
        }
    }

}
