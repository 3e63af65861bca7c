package com.evdelia.otprmacore.generateotpnew

import com.evdelia.otprmacore.OtprmacoreSDK

/**
 * The type Generateotpnew module.
 */
object GenerateotpnewModule {
    /**
     * Must be assigned before generateotpNewViewModel is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var otprmacoreSDK: OtprmacoreSDK

    /**
     * Create the generate new OTP view model.
     *
     * @return the generate new OTP view model
     */
    fun generateotpNewViewModel(): GenerateotpnewViewModel {
        // Each call builds a fresh data source and navigator, so view models never share them.
        val generateotpnewDataSource = GenerateotpnewDataSource(otprmacoreSDK)
        val generateotpnewNavigator = GenerateotpnewNavigator(otprmacoreSDK)
        return GenerateotpnewViewModel(
            generateotpnewDataSource,
            generateotpnewNavigator,
            otprmacoreSDK
        )

    }
}
