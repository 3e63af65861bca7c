/*
 * Holds the SDK, which must be set before createBillPaymentViewModel runs; each call wires a new
 * data source and navigator around it.
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment

import com.evdelia.mobiquity.ndpcbillpaymentrma.BillPaymentSDK

object BillPaymentModule {
    lateinit var billPaymentSDK: BillPaymentSDK

    fun createBillPaymentViewModel(): BillPaymentViewModel {
        val dataSource = BillPaymentDataSource(billPaymentSDK)
        val navigator = BillPaymentNavigator(billPaymentSDK)
        return BillPaymentViewModel(billPaymentSDK, dataSource, navigator)
    }

}
