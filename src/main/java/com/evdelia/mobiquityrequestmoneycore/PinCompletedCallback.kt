/*
 * When PIN entry completes, shows the PIN screen's loader, then passes the PIN and the stored
 * context to the router's registered request-money call.
 */
package com.evdelia.mobiquityrequestmoneycore

import android.content.Context
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack

class PinCompletedCallback(private val context: Context) : VerifypinFlowCallBack {
    override fun onPinCompleted(pin: String) {
        RequestmoneycoreRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
        RequestmoneycoreRouter.callRequestMoneyRegistered(context, pin)
    }
}
