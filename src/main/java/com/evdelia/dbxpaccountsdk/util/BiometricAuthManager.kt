/*
 * Wraps the androidx biometric APIs in three steps: a capability check, a prompt whose success
 * callback runs on the activity's main executor and is forwarded to an optional listener, and
 * prompt info that also accepts device credentials. The prompt and the info are built separately,
 * and the caller combines them when it starts authentication.
 */
package com.evdelia.dbxpaccountsdk.util

import android.app.Activity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class BiometricAuthManager(activity: Activity) {

    private val biometricManager: BiometricManager = BiometricManager.from(activity)

    fun isBiometricAuthAvailable(): Boolean {
        // Any status other than BIOMETRIC_SUCCESS yields false, for example no hardware or nothing
        // enrolled.
        return when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                true
            }
            else -> false
        }
    }

    fun getBiometricPrompt(activity: FragmentActivity, biometricAuthListener: BiometricAuthListener?): BiometricPrompt {

        val executor= ContextCompat.getMainExecutor(activity)
                return BiometricPrompt(activity,
                        executor, object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(
                            result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        // Only success is overridden, so errors and rejected attempts never reach
                        // the listener. A null listener turns success into a no-op.
                        biometricAuthListener?.onAuthSuccess()
                    }

                })
            }

    fun getPromptInfo(title: String, subtitle: String): BiometricPrompt.PromptInfo{
        // Device credentials are allowed, so the user can fall back to the screen lock, and no
        // negative button text is set.
        return BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setDeviceCredentialAllowed(true).build()
    }

    interface BiometricAuthListener{
        fun onAuthSuccess()
    }
}
