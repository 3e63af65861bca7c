/*
 * Builds a pending-transaction view model and a fresh data source around the one SDK stored here.
 */
package com.evdelia.mobiquityc2coperationsdk.pendingtransaction

import com.evdelia.mobiquityc2coperationsdk.C2coperationSDK

object PendingtransactionModule {
    /**
     * Must be assigned before the first create call, or reading it throws.
     */
    lateinit var c2coperationSDK: C2coperationSDK

    fun createPendingtransactionViewModel(): PendingtransactionViewModel {
        val pendingtransactionDataSource =
            PendingtransactionDataSource(c2coperationSDK)
        return PendingtransactionViewModel(c2coperationSDK, pendingtransactionDataSource)
    }
}
