package com.evdelia.paymerchantfmacore

import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack

/**
 * VerifyPinCallback implement the Verify PIN Flow Callback.
 */
class VerifyPinCallback : VerifypinFlowCallBack {
    /**
     * will received the pin number.
     */
    override fun onPinCompleted(pin: String) {
        // The loader is shown before the pay call starts, so it covers the whole request.
        PaymerchantRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
        PaymerchantRouter.callPayMerchantAPI(pin)
    }
}
