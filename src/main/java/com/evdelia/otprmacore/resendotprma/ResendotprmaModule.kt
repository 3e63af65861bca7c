/*
 * Holds the SDK that resend-OTP view models are built with; otprmacoreSDK must be assigned before
 * createResendotprmaViewModel runs, or the lateinit access throws.
 */
package com.evdelia.otprmacore.resendotprma

import com.evdelia.otprmacore.OtprmacoreSDK

internal object ResendotprmaModule {
    lateinit var otprmacoreSDK: OtprmacoreSDK

    fun createResendotprmaViewModel(): ResendotprmaViewModel {
        return ResendotprmaViewModel(otprmacoreSDK, ResendotprmaDataSource(otprmacoreSDK))
    }
}
