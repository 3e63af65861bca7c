package com.evdelia.loginfmacore.verifyuser

/**
 * Declares one hook for reacting to a registration tap.
 */
interface VerifyuserCallback {
    fun onRegistrationClick()
}
