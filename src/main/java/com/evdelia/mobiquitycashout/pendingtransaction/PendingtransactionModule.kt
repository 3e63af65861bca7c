/*
 * Holds the CashoutSDK and builds view models wired to a data source that shares that same SDK.
 */
package com.evdelia.mobiquitycashout.pendingtransaction

import com.evdelia.mobiquitycashout.CashoutSDK

object PendingtransactionModule {

    /**
     * Must be assigned before createPendingtransactionViewModel runs.
     */
    lateinit var cashoutrmaSDK: CashoutSDK

    fun createPendingtransactionViewModel(): PendingtransactionViewModel {
        return PendingtransactionViewModel(cashoutrmaSDK, PendingtransactionDataSource(cashoutrmaSDK))
    }
}
