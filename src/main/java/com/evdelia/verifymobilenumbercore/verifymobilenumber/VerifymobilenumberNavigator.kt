/*
 * Passes verification outcomes from the view model to the flow callback held by the SDK, with one
 * method per outcome.
 */
package com.evdelia.verifymobilenumbercore.verifymobilenumber

import com.evdelia.verifymobilenumbercore.ForgotpinverifymobilenumbercoreSDK
import com.evdelia.verifymobilenumbercore.verifymobilenumber.model.VerifymobilenumberResponse

class VerifymobilenumberNavigator(private val verifymobilenumbercoreSDK: ForgotpinverifymobilenumbercoreSDK) {

    fun onVerifyMobileNumberSuccess(response: VerifymobilenumberResponse) {
        // The callback is read from the SDK at call time, so the callback set at that moment gets
        // the response.
        verifymobilenumbercoreSDK.verifymobilenumberFlowCallBack.onVerifyMobileNumberSuccess(response)
    }

    fun onVerifyMobileNumberFailure(response: VerifymobilenumberResponse) {
        verifymobilenumbercoreSDK.verifymobilenumberFlowCallBack.onVerifyMobileNumberFailure(response)
    }
}
