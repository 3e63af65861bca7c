/*
 * Contract for a verification view: show and hide a loader, report errors with an action to run,
 * and close its activity.
 */
package com.evdelia.otpfmacore.verifyotpfma

interface VerifyotpfmaViewCallback {

    fun showLoader()

    fun hideLoader()

    fun showResponseError(errorMessage: String)

    fun showThrowableError(throwable: Throwable, action: () -> Unit)

    fun finishActivity()
}
