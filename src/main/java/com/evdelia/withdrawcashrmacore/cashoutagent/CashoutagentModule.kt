/*
 * Assembles a CashoutagentViewModel from the shared withdrawCashRmaSDK, which must be assigned
 * first. Each call creates a fresh data source and navigator.
 */
package com.evdelia.withdrawcashrmacore.cashoutagent

import com.evdelia.withdrawcashrmacore.WithdrawCashRmaSDK

object CashoutagentModule {

    lateinit var withdrawCashRmaSDK: WithdrawCashRmaSDK

    fun createCashoutAgentRmaViewModel(): CashoutagentViewModel {
        val dataSource = CashoutagentDataSource(withdrawCashRmaSDK)
        val navigatorForCashoutAgentRma = CashoutagentNavigator(withdrawCashRmaSDK)
        return CashoutagentViewModel(withdrawCashRmaSDK, dataSource, navigatorForCashoutAgentRma)
    }

}
