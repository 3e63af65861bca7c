/*
 * Forwards register-call events to the GetRegisterAccountFlowCallBack that GetRVOSDK returns. The
 * callback is looked up on every event, so one set after construction still hears events, and
 * while it is null the event is dropped.
 */
package com.evdelia.mobiquity.registerverifyaccount.getregisteraccount

import com.evdelia.mobiquity.registerverifyaccount.GetRVOSDK
import com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.model.GetRegisterAccountResponse

class GetRegisterAccountNavigator(val getRvoSDK: GetRVOSDK) {
    fun onApiCalled() {
        getRvoSDK.getGetRegisterFlowCallback()?.onApiCalled()
    }

    fun onApiSuccess(getRegisterResponse: GetRegisterAccountResponse) {
        getRvoSDK.getGetRegisterFlowCallback()?.onApiSuccess(getRegisterResponse)
    }

    fun onApiFailed(getRegisterResponse: GetRegisterAccountResponse) {
        getRvoSDK.getGetRegisterFlowCallback()?.onApiFailed(getRegisterResponse)
    }
}
