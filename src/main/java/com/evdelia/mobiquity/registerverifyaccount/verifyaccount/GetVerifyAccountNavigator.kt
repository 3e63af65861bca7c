package com.evdelia.mobiquity.registerverifyaccount.verifyaccount

import com.evdelia.mobiquity.registerverifyaccount.GetRVOSDK
import com.evdelia.mobiquity.registerverifyaccount.verifyaccount.model.GetVerifyAccountResponse

/**
 * Forwards results to the host callback; when getVerifyFlowCallback is null, events are dropped
 * without error.
 */
class GetVerifyAccountNavigator(val getRvoSDK: GetRVOSDK) {

    fun onApiCalled() {
        if (getRvoSDK.getVerifyFlowCallback != null)
            getRvoSDK.getVerifyFlowCallback!!.onApiCalled()
    }

    fun onApiSuccess(getVerifyResponse: GetVerifyAccountResponse) {
        if (getRvoSDK.getVerifyFlowCallback != null)
            getRvoSDK.getVerifyFlowCallback!!.onApiSuccess(getVerifyResponse)
    }

    fun onApiFailed(getVerifyResponse: GetVerifyAccountResponse) {
        if (getRvoSDK.getVerifyFlowCallback != null)
            getRvoSDK.getVerifyFlowCallback!!.onApiFailed(getVerifyResponse)
    }
}
