package com.evdelia.transactionconfirmationcore.promocode

import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK

/**
 * Builds the promo-code view model, wiring its data source and navigator to one SDK instance;
 * getRechargeSDK must be set first.
 */
object PromocodeModule {

    lateinit var getRechargeSDK: TransactionconfirmationcoreSDK

    fun createPromocodeValidationViewModel(): PromocodeViewModel {
        val dataSource = PromocodeDataSource(getRechargeSDK)
        val promocodeNavigator = PromocodeNavigator(getRechargeSDK)
        return PromocodeViewModel(dataSource, promocodeNavigator)
    }
}
