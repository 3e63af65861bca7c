/*
 * Handles the result of a recharge request. It hides the PIN screen's loader, then routes to the
 * transaction status screen or offers a retry. Success and failure both call
 * RechargeotherRouter.openTransactionSuccess; only the flag, reference, message and code differ.
 * The timestamp is the device's current time when the callback runs, formatted with
 * RechargeotherRouter.dateTimeFormat in the default locale.
 */
package com.evdelia.rechargeother

import android.content.Context

import com.evdelia.recharge.recharge.RechargeFlowCallBack
import com.evdelia.recharge.recharge.model.RechargeErrorUiModel
import com.evdelia.recharge.recharge.model.RechargeSuccessUiModel
import com.evdelia.rechargeother.rechargeotherdata.RechargeotherdataManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RechargeotherRouterCallRechargeAPI(
    private val context: Context,
    private val amount: String,
    private val pin: String,
    private val mobileNumber: String
) : RechargeFlowCallBack {

    /**
     * A failure passes true with an empty order id, plus the status message and status code.
     */
    override fun onRechargeFailure(rechargeResponse: RechargeErrorUiModel) {
        RechargeotherRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        RechargeotherRouter.openTransactionSuccess(
            context,
            true,
            "",
            rechargeResponse.statusMessage,
            SimpleDateFormat(
                RechargeotherRouter.dateTimeFormat,
                Locale.getDefault()
            ).format(Date()),
            rechargeResponse.statusCode
        )
    }

    /**
     * A success passes false with the order id and message, and an empty status code.
     */
    override fun onRechargeSuccess(rechargeResponse: RechargeSuccessUiModel) {
        RechargeotherRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        RechargeotherRouter.openTransactionSuccess(
            context,
            false,
            rechargeResponse.orderId,
            rechargeResponse.message,
            SimpleDateFormat(
                RechargeotherRouter.dateTimeFormat,
                Locale.getDefault()
            ).format(Date()),
            ""
        )
    }

    override fun onRechargeError(throwable: Throwable) {
        RechargeotherRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        // On retry, amount, PIN and mobile number come from this object's constructor. Remarks and
        // operator code are read again from RechargeotherdataManager.rechargeUiModel at that
        // moment, so a model replaced in the meantime changes what is sent.
        RechargeotherRouter.confirmationcoreSDK.verifypinViewCallback.showErrorView(throwable) {
            RechargeotherRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
            RechargeotherRouter.rechargeViewModel.rechargeOthers(
                amount,
                pin,
                RechargeotherdataManager.rechargeUiModel.remarksText,
                mobileNumber,
                RechargeotherdataManager.rechargeUiModel.operatorCode
            )
        }

    }

}
