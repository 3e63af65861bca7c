/*
 * When the PIN entry is complete, shows the PIN screen's loader and passes the PIN to the router's
 * recharge request.
 */
package com.evdelia.rechargeother

import android.content.Context
import com.evdelia.rechargeother.rechargeotherdata.RechargeotherdataManager
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack

class PinScreenCallback(private val context: Context): VerifypinFlowCallBack {
    override fun onPinCompleted(pin: String) {
        RechargeotherRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
        // Amount and mobile number are read from the shared recharge model, which must already
        // hold them by the time the PIN is entered.
        RechargeotherRouter.callRechargeAPI(context,RechargeotherdataManager.rechargeUiModel.amount,RechargeotherdataManager.rechargeUiModel.mobileNumber,pin)

    }
}
