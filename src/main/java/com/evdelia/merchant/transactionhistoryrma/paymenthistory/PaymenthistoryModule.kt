/*
 * Holds the SDK instance and builds a payment-history view model whose data source and navigator
 * share it.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistory

import com.evdelia.merchant.transactionhistoryrma.TransactionhistoryrmaSdk

internal object PaymenthistoryModule {

    /**
     * Must be set before createPaymenthistoryViewModel is called, or the lateinit access throws.
     */
    lateinit var transactionhistorySDK: TransactionhistoryrmaSdk

    fun createPaymenthistoryViewModel(): PaymenthistoryViewModel {
        return PaymenthistoryViewModel(PaymenthistoryDataSource(transactionhistorySDK), PaymenthistoryNavigator(transactionhistorySDK))
    }
}
