package com.evdelia.cashoutagentcore

import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack

/**
 * Once the user have confirmed the transaction through verify pin screen, then
 * SDK will invoke the onPinCompleted method.
 */
public class PinCompletedCallback :VerifypinFlowCallBack{
    /**
     * The loader is shown first, then the entered PIN goes to the cash-out call.
     */
    override fun onPinCompleted(pin: String) {
        CashoutagentcoreRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
        CashoutagentcoreRouter.callCashoutAgentAPI(pin)

    }
}
