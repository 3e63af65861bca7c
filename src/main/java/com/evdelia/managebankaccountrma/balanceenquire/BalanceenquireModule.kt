/*
 * Wires a balance enquiry view model to a data source and a navigator, all sharing the one SDK
 * instance assigned here.
 */
package com.evdelia.managebankaccountrma.balanceenquire

import com.evdelia.managebankaccountrma.ManagebankaccountSDK

object BalanceenquireModule {

    /**
     * This must be assigned before the first call to createBalanceenquireViewModel; otherwise
     * reading it throws.
     */
    lateinit var managebankaccountSDK: ManagebankaccountSDK

    /**
     * Each call builds a new view model with its own data source and navigator.
     */
    fun createBalanceenquireViewModel(): BalanceenquireViewModel {
        val dataSource = BalanceenquireDataSource(managebankaccountSDK)
        val navigator = BalanceenquireNavigator(managebankaccountSDK)
        return BalanceenquireViewModel(managebankaccountSDK,dataSource, navigator)
    }
}
