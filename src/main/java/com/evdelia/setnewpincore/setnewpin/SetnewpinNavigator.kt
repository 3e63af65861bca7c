/*
 * Forwards a set-new-PIN result to the flow callback, which is fetched from the SDK on each call,
 * with success and failure going to separate callback methods.
 */
package com.evdelia.setnewpincore.setnewpin

import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK
import com.evdelia.setnewpincore.setnewpin.model.SetnewpinResponse

class SetnewpinNavigator(val setnewpinSDK: ForgotpinsetnewpinSDK) {

    fun onSetNewPinSuccess(response: SetnewpinResponse) {
        setnewpinSDK.getNewPinFlowCallBack().onSetNewPinSuccess(response)
    }

    fun onSetNewPinFailure(response: SetnewpinResponse) {
        setnewpinSDK.getNewPinFlowCallBack().onSetNewPinFailure(response)
    }
}
