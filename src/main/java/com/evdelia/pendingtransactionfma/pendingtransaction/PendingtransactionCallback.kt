/*
 * Reports that a pending transaction was selected, handing over its TransactionHistory.
 */
package com.evdelia.pendingtransactionfma.pendingtransaction

import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionHistory

interface  PendingtransactionCallback {
    fun onPendingTransactionClicked(response: TransactionHistory)
}
