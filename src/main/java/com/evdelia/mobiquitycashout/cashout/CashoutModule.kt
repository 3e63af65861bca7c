/*
 * Builds a CashoutViewModel whose data source and navigator share one cashoutSDK.
 */
package com.evdelia.mobiquitycashout.cashout

import com.evdelia.mobiquitycashout.CashoutSDK

object CashoutModule {

    /**
     * Assign before createCashoutViewModel runs.
     */
    lateinit var cashoutSDK: CashoutSDK

    fun createCashoutViewModel(): CashoutViewModel {
        val cashoutDataSourceSDK = CashoutDataSource(cashoutSDK)
        val cashoutNavigator = CashoutNavigator(cashoutSDK)
        return CashoutViewModel(cashoutSDK,cashoutDataSourceSDK,cashoutNavigator)
    }
}
