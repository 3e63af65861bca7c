/*
 * Reports a get-fees outcome: success gets the raw RechargefeesResponse, failure a
 * RechargeErrorUiModel, and an error the Throwable that ended the call.
 */
package com.evdelia.recharge.recharge

import com.evdelia.recharge.recharge.model.RechargeErrorUiModel
import com.evdelia.recharge.recharge.model.RechargefeesResponse

/**
 * Callback definition for API result handling.
 */
interface RechargeCallBack {


    fun onGetFeesSuccess(getFeesResponse: RechargefeesResponse)

    fun onGetFeesFailure(getFeesResponse: RechargeErrorUiModel)

    fun onGetFeesError(throwable: Throwable)
}
