/*
 * Reports the outcome of a C2C operation through one of three calls: a success data model, an API
 * error model, or a Throwable.
 */
package com.evdelia.mobiquityc2coperationsdk.c2coperation

import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationDataUiModel
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationErrorUiModel

interface C2coperationFlowCallBack {
    fun onApiSuccess(c2CoperationDataUiModel: C2CoperationDataUiModel)
    fun onApiFailed(c2CoperationErrorUiModel: C2CoperationErrorUiModel)
    fun onThrowable(error: Throwable)
}
