package com.evdelia.transactionconfirmationcore.transactionstatus

/**
 * Lets the implementer finish its activity when this is called.
 */
interface TransactionstatusFinishCallback {
    fun finishActivity()
}
