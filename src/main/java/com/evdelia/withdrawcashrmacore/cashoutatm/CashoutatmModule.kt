/*
 * Holds the SDK instance that each new view model is built from. withdrawCashRmaSDK must be
 * assigned before createCashoutatmViewModel runs, or the lateinit access throws.
 */
package com.evdelia.withdrawcashrmacore.cashoutatm

import com.evdelia.withdrawcashrmacore.WithdrawCashRmaSDK

object CashoutatmModule {
    lateinit var withdrawCashRmaSDK: WithdrawCashRmaSDK
    /**
     * Each call builds a new data source and navigator around the same SDK.
     */
    fun createCashoutatmViewModel(): CashoutatmViewModel {
        val dataSource = CashoutatmDataSource(withdrawCashRmaSDK)
        val navigator = CashoutatmNavigator(withdrawCashRmaSDK)
        return CashoutatmViewModel(withdrawCashRmaSDK, dataSource, navigator)
    }
}
