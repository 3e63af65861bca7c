package com.evdelia.irecharge.recharge

import com.evdelia.irecharge.recharge.model.RechargeErrorUiModel
import com.evdelia.irecharge.recharge.model.RechargeSuccessUiModel

/**
 * Interface to provide reports to the partner SDK application
 */
interface IRechargeFlowCallBack {
    /**
     * This method is called when there is success from the API calls
     */
    fun onRechargeSuccess(rechargeResponse: RechargeSuccessUiModel)

    /**
     * This method is called when there is any failure from the API calls
     */
    fun onRechargeFailure(rechargeResponse: RechargeErrorUiModel)

    /**
     * This method is called when there is any error from the API calls
     */
    fun onRechargeError(throwable: Throwable)
}
