package com.evdelia.transactionconfirmationcore.verifypin

import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK

class VerifypinNavigator(private val transactionconfirmationcoreSDK : TransactionconfirmationcoreSDK) {

    /**
     * This methods passes the pin to the onPinCompleted method of the flow callback
     *
     */
    fun onVerifyPinClicked(pin:String) {
        // This runs only after validation. The flow callback decides what follows, and this screen
        // is not finished here.
        transactionconfirmationcoreSDK.verifypinFlowCallback.onPinCompleted(pin)
    }
}
