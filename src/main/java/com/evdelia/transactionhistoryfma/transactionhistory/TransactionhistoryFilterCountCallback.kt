/*
 * Contract for being told the new number of active filters.
 */
package com.evdelia.transactionhistoryfma.transactionhistory

interface TransactionhistoryFilterCountCallback {
    fun onFilterCountUpdated(filterCount: Int)
}
