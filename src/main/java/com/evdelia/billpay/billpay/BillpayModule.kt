/*
 * Builds a bill payment view model whose data source and navigator share one SDK instance, which
 * must be assigned first.
 */
package com.evdelia.billpay.billpay

import com.evdelia.billpay.BillpaySDK

object BillpayModule {

    lateinit var billpaySDK: BillpaySDK

    /**
     * Each call returns a new view model.
     */
    fun billpayViewModel(): BillpayViewModel {
        val dataSource = BillpayDataSource(billpaySDK)
        val navigator = BillpayNavigator(billpaySDK)
        return BillpayViewModel(dataSource, navigator, billpaySDK)
    }
}
