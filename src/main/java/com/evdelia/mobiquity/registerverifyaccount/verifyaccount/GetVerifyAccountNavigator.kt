/*
 * Passes view-model events on to the callback registered on GetRVOSDK: before the request, on a
 * response with a code, and on one without. If no callback is registered, each method does
 * nothing, and the callback is looked up again on every call.
 */
package com.evdelia.mobiquity.registerverifyaccount.verifyaccount

import com.evdelia.mobiquity.registerverifyaccount.GetRVOSDK
import com.evdelia.mobiquity.registerverifyaccount.verifyaccount.model.GetVerifyAccountResponse

class GetVerifyAccountNavigator(val getRvoSDK: GetRVOSDK) {

    fun onApiCalled() {
        if (getRvoSDK.getGetVerifyFlowCallback() != null)
            getRvoSDK.getGetVerifyFlowCallback()!!.onApiCalled()
    }

    fun onApiSuccess(getVerifyResponse: GetVerifyAccountResponse) {
        if (getRvoSDK.getGetVerifyFlowCallback() != null)
            getRvoSDK.getGetVerifyFlowCallback()!!.onApiSuccess(getVerifyResponse)
    }

    fun onApiFailed(getVerifyResponse: GetVerifyAccountResponse) {
        if (getRvoSDK.getGetVerifyFlowCallback() != null)
            getRvoSDK.getGetVerifyFlowCallback()!!.onApiFailed(getVerifyResponse)
    }
}
