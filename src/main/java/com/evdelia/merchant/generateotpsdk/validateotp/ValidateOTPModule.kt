/*
 * Wires a fresh data source, navigator and view model around the shared validateOTPSDK. That
 * property must be assigned before any create call.
 */
package com.evdelia.merchant.generateotpsdk.validateotp

import com.evdelia.merchant.generateotpsdk.GenerateOTPSDK

object ValidateOTPModule {
    lateinit var validateOTPSDK: GenerateOTPSDK
    fun createValidateOTPViewModel(): ValidateOTPViewModel {
        val dataSource = ValidateOTPDataSource(validateOTPSDK)
        val navigator = ValidateOTPNavigator(validateOTPSDK)
        return ValidateOTPViewModel(
            validateOTPSDK, dataSource, navigator
        )
    }
}
