/*
 * Builds the detail view model from a data source and navigator that share one SDK instance.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail

import com.evdelia.merchant.transactionhistoryrma.TransactionhistoryrmaSdk

internal object PaymenthistorydetailModule {

    /**
     * Must be set before createPaymenthistorydetailViewModel is called, or reading it throws.
     */
    lateinit var transactionhistorySDK: TransactionhistoryrmaSdk

    fun createPaymenthistorydetailViewModel(): PaymenthistorydetailViewModel {
        val triggerdataSource = PaymenthistorydetailDataSource(transactionhistorySDK)
        val triggerNavigator = PaymenthistorydetailNavigator(transactionhistorySDK)
        return PaymenthistorydetailViewModel(triggerdataSource, triggerNavigator)
    }

}
