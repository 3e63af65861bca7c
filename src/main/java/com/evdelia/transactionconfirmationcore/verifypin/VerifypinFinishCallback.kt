/*
 * Screen operations the SDK invokes: loader, errors, closing.
 */
package com.evdelia.transactionconfirmationcore.verifypin

interface VerifypinFinishCallback {

    fun showloader()

    fun hideloader()

    fun finishActivity()

    fun showErrorView(throwable: Throwable, action: () -> Unit)
}
