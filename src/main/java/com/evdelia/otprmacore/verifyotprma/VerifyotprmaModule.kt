/*
 * Holds the SDK instance used to build each verify view model and its data source. It must be
 * assigned before first use.
 */
package com.evdelia.otprmacore.verifyotprma

import com.evdelia.otprmacore.OtprmacoreSDK

internal object VerifyotprmaModule {
    lateinit var otprmacoreSDK: OtprmacoreSDK

    fun createVerifyotprmarmaViewModel(): VerifyotprmaViewModel {
        val dataSource = VerifyotprmaDataSource(otprmacoreSDK)
        return VerifyotprmaViewModel(otprmacoreSDK, dataSource)
    }

}
