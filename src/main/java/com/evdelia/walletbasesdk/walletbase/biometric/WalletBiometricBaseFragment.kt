/*
 * Sets up a biometric prompt once the host activity exists and reports each outcome as a toast.
 * onActivityCreated asks BiometricManager whether biometrics can be used; on success,
 * prepareAuthenticationEngine fills the executor, prompt and prompt-info fields.
 * askForAuthentication shows the prompt later, but only if those fields were set. The prompt's
 * callbacks run on the main executor and forward to the fragment's own handlers.
 */
package com.evdelia.walletbasesdk.walletbase.biometric

import android.os.Bundle
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.evdelia.walletbasesdk.R
import com.evdelia.walletbasesdk.walletbase.WalletBaseFragment
import com.evdelia.walletbasesdk.walletbase.WalletBaseViewModel
import java.util.concurrent.Executor

abstract class WalletBiometricBaseFragment<V : WalletBaseViewModel> :
    WalletBaseFragment<WalletBaseViewModel>() {

    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * Only BIOMETRIC_SUCCESS prepares the prompt; any other status leaves the lateinit fields
     * unset, so askForAuthentication then does nothing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment must be attached when this runs, because context!! throws if there is no
        // context.
        val biometricManager = BiometricManager.from(context!!)
        // The when has no else branch, so a status not listed below shows nothing and leaves the
        // prompt unprepared.
        when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS ->
                //prepare the authentication engine
                prepareAuthenticationEngine()
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->  //features_unavailable
                showToast(getString(R.string.features_unavailable))
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->  //no_hardware_found
                showToast(getString(R.string.no_hardware_found))
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ->  //not_enrolled
                showToast(getString(R.string.not_enrolled))
        }
    }

    fun prepareAuthenticationEngine() {
        // The main-thread executor makes the callbacks below run on the UI thread, where showing a
        // toast is allowed.
        executor = ContextCompat.getMainExecutor(context!!)
        biometricPrompt = BiometricPrompt(this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // The label is required because an unqualified call would resolve to this
                    // callback's own onAuthenticationError and recurse; errorCode is dropped, and
                    // only the message reaches the user.
                    this@WalletBiometricBaseFragment.onAuthenticationError(errString)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    onAuthenticationSuccessful()
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    // The library reports a biometric that was read but not recognised here, and
                    // the prompt stays open for another try.
                    this@WalletBiometricBaseFragment.onAuthenticationFailed()
                }
            })
        // Because the builder sets no device-credential option, it requires negative button text;
        // tapping that button ends the prompt through onAuthenticationError.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_authentication_title))
            .setSubtitle(getString(R.string.biometric_authentication_subtitle))
            .setNegativeButtonText(getString(R.string.use_pin))
            .build()
    }

    private fun onAuthenticationError(errString: CharSequence) {
        // For example, an error message "Canceled" yields the authentication_error string followed
        // by " :Canceled".
        showToast("${getString(R.string.authentication_error)} :$errString")
    }

    private fun onAuthenticationFailed() {
        showToast(getString(R.string.authentication_failed))
    }

    fun askForAuthentication() {
        if (!::biometricPrompt.isInitialized || !::promptInfo.isInitialized) return
        biometricPrompt.authenticate(promptInfo)
    }

    fun onAuthenticationSuccessful() {
        showToast(getString(R.string.authentication_successful))
    }
}
