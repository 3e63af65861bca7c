/*
 * Builds a new TvRechargeViewModel on each call, sharing one rechargeSDK that must be assigned
 * first.
 */
package com.evdelia.tvrecharge.recharge

import com.evdelia.tvrecharge.TvRechargeSDK

object TvRechargeModule{

    lateinit var rechargeSDK:TvRechargeSDK
    fun rechargeViewModel():TvRechargeViewModel{
        val dataSource= TvRechargeDataSource(rechargeSDK)
        val navigator=TvRechargeNavigator(rechargeSDK)
        return TvRechargeViewModel(dataSource,navigator,rechargeSDK)
    }
}
