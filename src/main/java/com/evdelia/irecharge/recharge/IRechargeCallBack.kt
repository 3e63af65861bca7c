package com.evdelia.irecharge.recharge

import com.evdelia.irecharge.recharge.model.RechargeErrorUiModel
import com.evdelia.irecharge.recharge.model.RechargefeesResponse

/**
 * A successful fees call delivers the raw RechargefeesResponse. A failure delivers an already
 * mapped RechargeErrorUiModel, and an error the Throwable.
 */
interface IRechargeCallBack
{
    /**
     * Function responsible for delivering
     * a success response from the PI
     * @param getFeesResponse
     */
    fun onGetFeesSuccess(getFeesResponse: RechargefeesResponse)

    /**
     * Function responsible for delivering error response from the operator
     * @param getFeesResponse
     */
    fun onGetFeesFailure(getFeesResponse: RechargeErrorUiModel)

    /**
     * Function responsible for delivering Throwable object
     * @param throwable
     */
    fun onGetFeesError(throwable: Throwable)

}
