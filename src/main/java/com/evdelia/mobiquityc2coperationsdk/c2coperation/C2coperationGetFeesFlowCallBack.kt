/*
 * Reports the outcome of a get-fees request through one of three calls: the raw fees response, an
 * API error model, or a Throwable.
 */
package com.evdelia.mobiquityc2coperationsdk.c2coperation

import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationErrorUiModel
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationFeesResponse

interface C2coperationGetFeesFlowCallBack {
    fun onC2CGetFeesSuccess(response: C2CoperationFeesResponse)
    fun onC2CGetFeesFailure(c2CoperationErrorUiModel: C2CoperationErrorUiModel)
    fun onC2CGetFeesThrowable(error: Throwable)
}
