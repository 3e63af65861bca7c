/*
 * Lets a recharge flow report its outcome through one of three callbacks: a success UI model, an
 * error UI model, or a raw Throwable.
 */
package com.evdelia.tvrecharge.recharge

import com.evdelia.tvrecharge.recharge.model.RechargeErrorUiModel
import com.evdelia.tvrecharge.recharge.model.RechargeSuccessUiModel

interface TvRechargeFlowCallBack {
    fun onRechargeSuccess(rechargeResponse: RechargeSuccessUiModel)
    fun onRechargeFailure(rechargeResponse: RechargeErrorUiModel)
    fun onRechargeError(throwable: Throwable)
}
