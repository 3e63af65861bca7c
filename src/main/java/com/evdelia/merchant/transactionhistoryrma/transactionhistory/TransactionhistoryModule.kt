/*
 * Builds the history view model, wiring in a data source and a navigator that share one SDK
 * instance. transactionhistorySDK must be assigned before createTransactionhistoryViewModel is
 * called, or the lateinit access throws.
 */
package com.evdelia.merchant.transactionhistoryrma.transactionhistory

import com.evdelia.merchant.transactionhistoryrma.TransactionhistoryrmaSdk

object TransactionhistoryModule {
    lateinit var transactionhistorySDK: TransactionhistoryrmaSdk
    fun createTransactionhistoryViewModel(): TransactionhistoryViewModel{

        val dataSource = TransactionhistoryDataSource(transactionhistorySDK)
        val navigator=TransactionhistoryNavigator(transactionhistorySDK)
        return TransactionhistoryViewModel(dataSource,navigator)

    }
}
