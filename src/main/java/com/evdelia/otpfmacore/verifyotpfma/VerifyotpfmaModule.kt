/*
 * Factory that builds a new VerifyotpfmaViewModel on each call and keeps no instance.
 */
package com.evdelia.otpfmacore.verifyotpfma

object VerifyotpfmaModule {

    fun createVerifyOtpViewModel(): VerifyotpfmaViewModel  {

        return VerifyotpfmaViewModel()
    }
}
