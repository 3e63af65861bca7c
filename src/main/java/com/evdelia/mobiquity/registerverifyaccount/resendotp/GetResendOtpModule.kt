package com.evdelia.mobiquity.registerverifyaccount.resendotp

import com.evdelia.mobiquity.registerverifyaccount.GetRVOSDK

/**
 * Builds resend-OTP view models. getRvoSDK must be assigned before createGetResendOtpViewModel is
 * called, because the lateinit access throws otherwise.
 */
object GetResendOtpModule {

    lateinit var getRvoSDK: GetRVOSDK

    fun createGetResendOtpViewModel(): GetResendOtpViewModel {
        // Each call creates a new data source and navigator that share the one SDK object.
        val dataSource = GetResendOtpDataSource(getRvoSDK)
        val navigator = GetResendOtpNavigator(getRvoSDK)

        return GetResendOtpViewModel(getRvoSDK, dataSource, navigator)
    }
}
