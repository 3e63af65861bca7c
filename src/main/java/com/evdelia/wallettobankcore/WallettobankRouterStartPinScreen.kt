/*
 * When PIN entry completes, this shows the loader on the PIN view and then calls the
 * wallet-to-bank API with that PIN.
 */
package com.evdelia.wallettobankcore

import android.content.Context
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack

class WallettobankRouterStartPinScreen(val context: Context) : VerifypinFlowCallBack {
    override fun onPinCompleted(pin: String) {
        WallettobankRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
        // This is set before the API call, so the call sees the router's fee instrument id as the
        // receiver.
        WallettobankRouter.wallettobankSDK.receiverInstrumentId = WallettobankRouter.getFeesInstrumentId
        WallettobankRouter.callWalletToBankApi(pin, context)
    }
}
