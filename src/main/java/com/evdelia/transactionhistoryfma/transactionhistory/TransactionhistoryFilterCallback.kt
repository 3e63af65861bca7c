/*
 * Single contract asking an implementer to fetch the transaction list.
 */
package com.evdelia.transactionhistoryfma.transactionhistory

interface TransactionhistoryFilterCallback {

    fun fetchTransactionList()
}
