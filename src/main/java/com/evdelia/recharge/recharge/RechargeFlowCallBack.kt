/*
 * Reports the outcome of the recharge itself: success and failure are both mapped to UI models,
 * and an error is passed as a Throwable.
 */
package com.evdelia.recharge.recharge

import com.evdelia.recharge.recharge.model.RechargeErrorUiModel
import com.evdelia.recharge.recharge.model.RechargeSuccessUiModel

interface RechargeFlowCallBack {

    fun onRechargeSuccess(rechargeResponse: RechargeSuccessUiModel)

    fun onRechargeFailure(rechargeResponse: RechargeErrorUiModel)

    fun onRechargeError(throwable: Throwable)
}
