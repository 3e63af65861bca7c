/*
 * Builds a RechargeViewModel whose data source and navigator share one rechargeSDK, which must be
 * assigned first.
 */
package com.evdelia.recharge.recharge

import com.evdelia.recharge.RechargeSDK

object RechargeModule   {
    lateinit var rechargeSDK: RechargeSDK
    fun rechargeViewModel(): RechargeViewModel {
        return RechargeViewModel(
            dataSource = RechargeDataSource(rechargeSDK),
            navigator = RechargeNavigator(rechargeSDK),
            rechargeSDK = rechargeSDK
        )
    }
}
