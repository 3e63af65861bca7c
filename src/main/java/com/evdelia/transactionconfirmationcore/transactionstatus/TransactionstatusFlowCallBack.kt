package com.evdelia.transactionconfirmationcore.transactionstatus

/**
 * Receives clicks on the primary and secondary buttons.
 */
interface TransactionstatusFlowCallBack {
    fun onPrimaryButtonClicked()
    fun onSecondaryButtonClicked()
}
