/*
 * Builds a TransactionsViewModel from TransactionsDataSource.instance and a new
 * TransactionsNavigator on each call.
 */
package com.evdelia.dbxpaccountsdk.transactions

class TransactionsModule {

    companion object{
        fun createTransactionsViewModel(): TransactionsViewModel {
            val dataSourceTransactions = TransactionsDataSource.instance
            val navigator = TransactionsNavigator()
            return TransactionsViewModel(dataSourceTransactions, navigator)
        }
    }
}
