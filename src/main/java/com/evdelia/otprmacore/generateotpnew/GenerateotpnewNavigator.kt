/*
 * Relays each outcome of the generate-new-OTP call to the flow callback held by the SDK. The
 * callback is read from the SDK on every call, so whichever callback is set there when a result
 * arrives is the one that receives it.
 */
package com.evdelia.otprmacore.generateotpnew

import com.evdelia.otprmacore.OtprmacoreSDK
import com.evdelia.otprmacore.generateotpnew.model.GenerateotpnewResponse

/**
 * The type Generateotpnew navigator.
 *
 * @param otprmacoreSDK
 */
class GenerateotpnewNavigator(private val otprmacoreSDK: OtprmacoreSDK) {
    fun onGenerateOtpNewSuccess(generateotpnewResponse: GenerateotpnewResponse) {
        otprmacoreSDK.generateotpnewFlowCallBack.onGenerateOtpNewSuccess(generateotpnewResponse)
    }

    fun onGenerateOtpNewFailure(generateotpnewResponse: GenerateotpnewResponse) {
        otprmacoreSDK.generateotpnewFlowCallBack.onGenerateOtpNewFailed(generateotpnewResponse)
    }

    fun onGenerateOtpNewThrowble(error: Throwable) {
        otprmacoreSDK.generateotpnewFlowCallBack.onGenerateOtpNewThrowable(error)
    }
}
