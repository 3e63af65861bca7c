/*
 * Builds the OTP view model with a new data source on each call; both share the SDK assigned to
 * otprmacoreSDK beforehand.
 */
package com.evdelia.otprmacore.generateotprma

import com.evdelia.otprmacore.OtprmacoreSDK

/**
 * @class GenerateotprmaModule
 */

object GenerateotprmaModule {
    lateinit var otprmacoreSDK: OtprmacoreSDK

    fun createGenerateotprmarmaViewModel(): GenerateotprmaViewModel {

        val dataSource = GenerateotprmaDataSource(otprmacoreSDK)

        return GenerateotprmaViewModel(otprmacoreSDK, dataSource)
    }


}
