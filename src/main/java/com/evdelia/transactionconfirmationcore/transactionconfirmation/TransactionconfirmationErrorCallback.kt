/*
 * Error reporting contract: toggle a button, show an API message, or handle a throwable with an
 * accompanying action.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation

interface TransactionconfirmationErrorCallback {
    fun enableButton(enable: Boolean)
    fun handleAPIError(message: String)
    fun handleThrowable(throwable: Throwable, action: () -> Unit)
}
