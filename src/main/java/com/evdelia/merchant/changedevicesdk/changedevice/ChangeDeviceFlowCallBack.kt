/*
 * A host sets this on ChangeDeviceSDK to hear that the change-device API was called, failed, or
 * succeeded with the msisdn.
 */
package com.evdelia.merchant.changedevicesdk.changedevice

import com.evdelia.merchant.changedevicesdk.changedevice.model.ChangeDeviceResponse

// setting callback ChangeDevice API called
    interface ChangeDeviceFlowCallBack {
        fun onApiCalled()
        fun onApiFailed(changeDeviceResponse: ChangeDeviceResponse)

        fun onApiSuccess(changeDeviceResponse: ChangeDeviceResponse, msisdn: String)

    }
