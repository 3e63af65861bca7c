/*
 * Hooks the host app implements to learn when a resend-OTP call starts, fails or succeeds.
 */
package com.evdelia.mobiquity.registerverifyaccount.resendotp

import com.evdelia.mobiquity.registerverifyaccount.resendotp.model.GetResendOtpResponse

interface GetResendOtpFlowCallBack {

    fun onApiCalled()

    fun onApiFailed(getResendOtpResponse:GetResendOtpResponse)

    fun onApiSuccess(getResendOtpResponse: GetResendOtpResponse)
}
