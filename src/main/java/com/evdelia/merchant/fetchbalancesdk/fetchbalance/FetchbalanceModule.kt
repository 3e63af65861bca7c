/*
 * Assembles a view model with its data source and navigator. All three share the one SDK instance
 * held here.
 */
package com.evdelia.merchant.fetchbalancesdk.fetchbalance

import com.evdelia.merchant.fetchbalancesdk.FetchbalanceSDK

object FetchbalanceModule {
    /**
     * Must be assigned before createFetchbalanceViewModel runs. Reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fetchbalanceSDK: FetchbalanceSDK

    fun createFetchbalanceViewModel(): FetchbalanceViewModel {
        val fetchbalanceDataSource = FetchbalanceDataSource(fetchbalanceSDK)
        val fetchbalanceNavigator = FetchbalanceNavigator(fetchbalanceSDK)
        return FetchbalanceViewModel(
            fetchbalanceSDK,
            fetchbalanceDataSource,
            fetchbalanceNavigator
        )
    }

}
