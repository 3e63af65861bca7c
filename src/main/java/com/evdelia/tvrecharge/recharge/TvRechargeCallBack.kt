/*
 * Callbacks for a fee lookup: success gives the RechargefeesResponse, failure a
 * RechargeErrorUiModel, and error the raw Throwable.
 */
package com.evdelia.tvrecharge.recharge

import com.evdelia.tvrecharge.recharge.model.RechargeErrorUiModel
import com.evdelia.tvrecharge.recharge.model.RechargefeesResponse

interface TvRechargeCallBack {

    fun onGetFeesSuccess(getFeesResponse : RechargefeesResponse)
    fun onGetFeesFailure(getFeesResponse : RechargeErrorUiModel)
    fun onGetFeesError(throwable: Throwable)
}
