/*
 * Lets a host react to a tapped transaction record, plus an optional filter action that does
 * nothing unless overridden.
 */
package com.evdelia.transactionhistoryfma.transactionhistory

import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionHistory

interface TransactionhistoryClickListener {
    fun transactioncompletedClicked(transactionHistory: TransactionHistory, isCompletetransaction: Boolean)

    fun callTransactionFilter(){}

}
