/*
 * Builds recharge view models, wiring a new data source and navigator to the shared SDK.
 */
package com.evdelia.irecharge.recharge

import com.evdelia.irecharge.IRechargeSDK

object IRechargeModule {

    /**
     * Must be assigned before rechargeViewModel runs.
     */
    lateinit var rechargeSDK: IRechargeSDK

    fun rechargeViewModel(): IRechargeViewModel {
        val iRechargeDataSource = IRechargeDataSource(rechargeSDK)
        val iRechargeNavigator = IRechargeNavigator(rechargeSDK)
        return IRechargeViewModel(iRechargeDataSource, iRechargeNavigator, rechargeSDK)
    }

}
