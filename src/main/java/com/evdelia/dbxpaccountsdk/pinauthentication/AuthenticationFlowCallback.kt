/*
 * Implemented by the host to receive the result of a PIN check, together with the PIN that was
 * entered.
 */
package com.evdelia.dbxpaccountsdk.pinauthentication

import com.evdelia.dbxpaccountsdk.pinauthentication.model.LoginResponse
import java.io.IOException

interface AuthenticationFlowCallback {
    fun onPinValidationSuccess(loginResponse: LoginResponse, pin: String)

    /**
     * error is either a LoginResponse whose status was not SUCCEEDED or the Throwable that ended
     * the call.
     */
    @Throws(IOException::class)
    fun onPinValidationFailure(error: Any?, pin: String)
}
