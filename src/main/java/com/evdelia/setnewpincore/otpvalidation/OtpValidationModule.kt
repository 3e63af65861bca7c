/*
 * Builds the OTP validation view model and its collaborators around one shared SDK instance.
 */
package com.evdelia.setnewpincore.otpvalidation

import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK

object OtpValidationModule {

    lateinit var forgotpinsetnewpinSDK: ForgotpinsetnewpinSDK

    /**
     * The SDK must be assigned first, or this throws IllegalStateException. Each call returns a
     * new view model with its own data source and navigator.
     */
    fun createOtpValidationViewModel(): OtpValidationViewModelProtocol {
        if(this::forgotpinsetnewpinSDK.isInitialized.not()){
            throw IllegalStateException("ForgotpinsetnewpinSDK should be initialized first")
        }
        val dataSource = OtpValidationDataSource(forgotpinsetnewpinSDK)
        val navigator = OtpValidationNavigator(forgotpinsetnewpinSDK)
        return OtpValidationViewModel(forgotpinsetnewpinSDK, dataSource, navigator)
    }
}
