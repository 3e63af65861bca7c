/*
 * Contract for asking the host to close the OTP verification activity.
 */
package com.evdelia.forgotpincore.verificationotp

interface VerifyPinForgotFinishCallback {
    fun finishActivity()
}
