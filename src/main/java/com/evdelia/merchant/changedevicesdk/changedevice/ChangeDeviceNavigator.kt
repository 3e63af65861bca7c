/*
 * Forwards the change-device request's lifecycle events (started, succeeded, failed) to whatever
 * flow callback the SDK holds when each method runs. The safe call means that when no callback is
 * present, the event is silently dropped.
 */
package com.evdelia.merchant.changedevicesdk.changedevice

import com.evdelia.merchant.changedevicesdk.ChangeDeviceSDK
import com.evdelia.merchant.changedevicesdk.changedevice.model.ChangeDeviceResponse

class ChangeDeviceNavigator(val validateOTPSDK: ChangeDeviceSDK) {
    fun onApiCalled() {
        validateOTPSDK.getChangeDeviceFlowCallback()?.onApiCalled()
    }

    fun onApiSuccess(changeDeviceResponse: ChangeDeviceResponse, message: String) {
        validateOTPSDK.getChangeDeviceFlowCallback()?.onApiSuccess(changeDeviceResponse, message)
    }

    fun onApiFailed(changeDeviceResponse: ChangeDeviceResponse) {
        validateOTPSDK.getChangeDeviceFlowCallback()?.onApiFailed(changeDeviceResponse)
    }

}
