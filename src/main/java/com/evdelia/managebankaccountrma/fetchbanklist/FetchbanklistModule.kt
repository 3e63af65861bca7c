/*
 * Wires the bank-list view model to its data source and navigator, which all share the one SDK
 * object.
 */
package com.evdelia.managebankaccountrma.fetchbanklist

import com.evdelia.managebankaccountrma.ManagebankaccountSDK

object FetchbanklistModule {
    /**
     * Must be assigned before createFetchbanklistViewModel runs, or reading it throws.
     */
    lateinit var managebankaccountSDK: ManagebankaccountSDK
    /**
     * Each call builds a new data source, navigator and view model.
     */
    fun createFetchbanklistViewModel(): FetchbanklistViewModel {
        val fetchbanklistDataSource = FetchbanklistDataSource(managebankaccountSDK)
        val navigator = FetchbanklistNavigator(managebankaccountSDK)
        return FetchbanklistViewModel(managebankaccountSDK, fetchbanklistDataSource, navigator)
    }
}
