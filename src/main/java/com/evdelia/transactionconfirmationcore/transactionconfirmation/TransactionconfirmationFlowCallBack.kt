/*
 * Notified by the navigator when the confirmation button is tapped.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation

interface TransactionconfirmationFlowCallBack {
    fun transactionConfirmationButtonClicked()
}
