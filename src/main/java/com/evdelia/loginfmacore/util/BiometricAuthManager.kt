/*
 * Wraps androidx.biometric so the login screens can check whether the device can authenticate and
 * can build a prompt and its display info. getBiometricPrompt and getPromptInfo return separate
 * objects that the caller pairs, for example by passing the info to the prompt's authenticate.
 * Only a successful authentication reaches the listener, while errors and failed attempts fall
 * through to the base callback's empty defaults.
 */
package com.evdelia.loginfmacore.util

import android.app.Activity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * This class is Util class and Manager used to manage Biometric authentication.
 */
class BiometricAuthManager(activity: Activity) {
    private val biometricManager: BiometricManager = BiometricManager.from(activity)

    //check Device authentication services are available or not
    val isBiometricAuthAvailable: Boolean
        get() = biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

    //configure biometric prompt
    fun getBiometricPrompt(
        activity: FragmentActivity,
        biometricAuthListener: BiometricAuthListener?
    ): BiometricPrompt {
        // The main executor makes the callback, and so onAuthSuccess, run on the UI thread.
        val executor = ContextCompat.getMainExecutor(activity)
        val callback: BiometricPrompt.AuthenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // With a null listener a successful authentication is silently dropped.
                biometricAuthListener?.onAuthSuccess()
            }
        }
        return BiometricPrompt(activity, executor, callback)
    }

    //configure promt info
    fun getPromptInfo(title: String, subtitle: String): BiometricPrompt.PromptInfo {
        // Allowing device credentials lets the user fall back to PIN, pattern or password, and the
        // library forbids also setting a negative button on this builder.
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setDeviceCredentialAllowed(true)
            .build()
    }

    //OnAuthSuccess listener
    interface BiometricAuthListener {
        fun onAuthSuccess()
    }
}
