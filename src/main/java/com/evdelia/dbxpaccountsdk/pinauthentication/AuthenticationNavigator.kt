/*
 * Passes the view model's PIN validation results to the callback returned by
 * AccountSDK.getAuthenticationBack(). That callback is looked up again on each call, not stored.
 */
package com.evdelia.dbxpaccountsdk.pinauthentication

import com.evdelia.dbxpaccountsdk.AccountSDK
import com.evdelia.dbxpaccountsdk.pinauthentication.model.LoginResponse
import java.io.IOException

class AuthenticationNavigator {
    fun onPinValidationSuccess(loginResponse: LoginResponse, pin: String) {
        AccountSDK.getAuthenticationBack().onPinValidationSuccess(loginResponse, pin)
    }

    @Throws(IOException::class)
    fun onPinValidationFailure(error: Any?, pin: String) {
        AccountSDK.getAuthenticationBack().onPinValidationFailure(error, pin)
    }
}
