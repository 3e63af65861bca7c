/*
 * Passes the result of the set-new-PIN request on to the set-pin flow callback held by the SDK
 * object. Each method fetches that callback at call time and hands it a success response, a
 * failure response or a throwable.
 */
package com.evdelia.consumerpinmanagementrmacore.setnewpinrma

import com.evdelia.consumerpinmanagementrmacore.PinmanagementrmacoreSDK
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model.SetnewpinrmaResponse

class SetnewpinrmaNavigator {

    var pinmanagementSDK: PinmanagementrmacoreSDK

    constructor(pinmanagementSDK: PinmanagementrmacoreSDK) {
        this.pinmanagementSDK = pinmanagementSDK
    }

    fun onSetSecurityquestionSuccess(setnewpinrmaResponse: SetnewpinrmaResponse) {
        pinmanagementSDK.getSetPinFlowCallBack().onSetPinApiSuccess(setnewpinrmaResponse)
    }

    fun onSetSecurityquestionFailure(setnewpinrmaResponse: SetnewpinrmaResponse) {
        pinmanagementSDK.getSetPinFlowCallBack().onSetPinApiFailed(setnewpinrmaResponse)
    }


    /**
     * Reached for errors that carry no server error list, such as transport failures.
     */
    fun onSetSecurityquestionThrowble(error: Throwable) {
        pinmanagementSDK.getSetPinFlowCallBack().onSetPinThrowable(error)
    }


}
