/*
 * Starts a new recharge. It replaces the shared rechargeUiModel with an empty Rechargeothermodel,
 * opens the recharge screen and asks the refresh callback to reload the favourites list.
 */
package com.evdelia.rechargeother

import androidx.fragment.app.FragmentActivity

import com.evdelia.rechargeother.rechargeotherdata.RechargeotherdataManager
import com.evdelia.rechargeother.rechargeothermodel.Rechargeothermodel

internal object RechargeotherRouterGetTransactionStatusList : (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) {
        RechargeotherdataManager.rechargeUiModel = Rechargeothermodel()
        RechargeotherRouter.openRechargeScreen()
        RechargeotherRouter.rechargeDependency.rechargeotherRefreshCallback.updateFavouritesList()
    }

}
