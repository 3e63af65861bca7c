/*
 * Wires the order history view model to a data source and a navigator that share one
 * TransactionhistoryrmaSdk.
 */
package com.evdelia.merchant.transactionhistoryrma.orderhistory

import com.evdelia.merchant.transactionhistoryrma.TransactionhistoryrmaSdk

internal object OrderhistoryModule {

    /**
     * Must be assigned before createOrderhistoryViewModel, or reading this lateinit throws.
     */
    lateinit var transactionhistorySDK: TransactionhistoryrmaSdk

    fun createOrderhistoryViewModel(): OrderhistoryViewModel {
        val dataSource = OrderhistoryDataSource(transactionhistorySDK)
        val navigator = OrderhistoryNavigator(transactionhistorySDK)
        return OrderhistoryViewModel(dataSource, navigator)
    }
}
