/*
 * Forwards resend-OTP events to the callback returned by getResendOtpFlowCallback. When that
 * returns null, the safe calls drop the event, so the flow still runs with no listener registered.
 */
package com.evdelia.mobiquity.registerverifyaccount.resendotp

import com.evdelia.mobiquity.registerverifyaccount.GetRVOSDK
import com.evdelia.mobiquity.registerverifyaccount.resendotp.model.GetResendOtpResponse

internal class GetResendOtpNavigator(val getRvoSDK: GetRVOSDK) {

    fun onApiCalled() {
        getRvoSDK.getResendOtpFlowCallback()?.onApiCalled()
    }

    fun onApiSuccess(getVerifyResponse: GetResendOtpResponse) {
        getRvoSDK.getResendOtpFlowCallback()?.onApiSuccess(getVerifyResponse)
    }

    fun onApiFailed(getVerifyResponse: GetResendOtpResponse) {
        getRvoSDK.getResendOtpFlowCallback()?.onApiFailed(getVerifyResponse)
    }
}
