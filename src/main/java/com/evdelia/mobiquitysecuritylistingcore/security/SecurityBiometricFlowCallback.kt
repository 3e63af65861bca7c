/*
 * Callback through which the security screen reports the biometric switch's final state.
 */
package com.evdelia.mobiquitysecuritylistingcore.security

interface SecurityBiometricFlowCallback {
    fun onBiometricAccessToggled(enabled: Boolean)
}
