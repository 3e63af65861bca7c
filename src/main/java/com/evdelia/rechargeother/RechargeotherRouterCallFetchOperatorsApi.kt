/*
 * Handles the result of the operator-list fetch. On success it rebuilds the shared operator list
 * in RechargeotherdataManager, turning each returned operator into a RechargeotherOperatorModel.
 * On error or failure it only shows a short toast, so the list from any earlier fetch stays as it
 * was.
 */
package com.evdelia.rechargeother

import android.widget.Toast

import com.evdelia.coresdk.CoreSDK
import com.evdelia.recharge.recharge.RechargeOperatorsCallback
import com.evdelia.recharge.recharge.model.OperatorResponse
import com.evdelia.rechargeother.rechargeother.searchlist.RechargeotherOperatorModel
import com.evdelia.rechargeother.rechargeotherdata.RechargeotherdataManager

class RechargeotherRouterCallFetchOperatorsApi internal constructor() : RechargeOperatorsCallback {

    override fun onOperatorsError(throwable: Throwable) {
        Toast.makeText(CoreSDK.getInstance().context, "error", Toast.LENGTH_SHORT).show()
    }

    override fun onOperatorsFailure(operatorResponse: OperatorResponse) {
        Toast.makeText(CoreSDK.getInstance().context, "fail", Toast.LENGTH_SHORT).show()
    }

    override fun onOperatorsSuccess(operatorResponse: OperatorResponse) {
        // The list is cleared before it is filled, so a repeated fetch replaces the old operators
        // instead of adding to them.
        RechargeotherdataManager.operators.clear()
        operatorResponse.operators.forEach {
            val rechargeotherOperatorModel = RechargeotherOperatorModel()
            rechargeotherOperatorModel.operatorCode = it.operatorID
            rechargeotherOperatorModel.operatorName = it.operatorTitle
            rechargeotherOperatorModel.operatorIcon = it.operatorImageURL
            RechargeotherdataManager.operators.add(rechargeotherOperatorModel)
        }
    }

}
