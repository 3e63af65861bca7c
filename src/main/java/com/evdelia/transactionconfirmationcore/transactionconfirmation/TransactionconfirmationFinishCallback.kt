/*
 * Single callback asking the implementer to finish the current activity.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation

interface TransactionconfirmationFinishCallback {
    fun finishActivity()
}
