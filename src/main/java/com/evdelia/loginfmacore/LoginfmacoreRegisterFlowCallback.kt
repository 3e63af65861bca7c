/*
 * Hook that the login screen's menu calls for registration.
 */
package com.evdelia.loginfmacore

interface LoginfmacoreRegisterFlowCallback {
    fun onRegistrationClick()
}
