/*
 * Builds the detail view model from a data source and a navigator that share one SDK.
 */
package com.evdelia.merchant.transactionhistoryrma.orderhistorydetail

import com.evdelia.merchant.transactionhistoryrma.TransactionhistoryrmaSdk

object OrderhistorydetailModule {

    /**
     * Must be assigned before createOrderhistorydetailViewModel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transactionhistorySDK: TransactionhistoryrmaSdk

    fun createOrderhistorydetailViewModel(): OrderhistorydetailViewModel {
        val dataSource = OrderhistorydetailDataSource(transactionhistorySDK)
        val navigator = OrderhistorydetailNavigator(transactionhistorySDK)
        return OrderhistorydetailViewModel(dataSource, navigator)
    }
}
