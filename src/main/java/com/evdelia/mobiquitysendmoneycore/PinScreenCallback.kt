/*
 * When PIN entry completes, shows the confirmation SDK's loader and hands the PIN with the context
 * to SendmoneyRouter.callSendMoneyRegistered.
 */
package com.evdelia.mobiquitysendmoneycore

import android.content.Context

import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack

class PinScreenCallback(val context: Context) : VerifypinFlowCallBack {

    override fun onPinCompleted(pin: String) {
        SendmoneyRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
        SendmoneyRouter.callSendMoneyRegistered(context,pin)
    }
}
