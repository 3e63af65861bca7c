/*
 * Forwards C2C operation and fee lookup outcomes from the view model to the two callback objects
 * held on the SDK. It reads the callback property on each call, so a callback set or replaced
 * later applies to the events that follow.
 */
package com.evdelia.mobiquityc2coperationsdk.c2coperation

import com.evdelia.mobiquityc2coperationsdk.C2coperationSDK
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationDataUiModel
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationErrorUiModel
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationFeesResponse

class C2coperationNavigator(private val c2CoperationSDK: C2coperationSDK) {
    fun onC2CSuccess(c2CoperationDataUiModel: C2CoperationDataUiModel) {
        // The callbacks are nullable and invoked with ?., so an outcome that arrives while no
        // callback is set is dropped without an error.
        c2CoperationSDK.c2CoperationFlowCallBack?.onApiSuccess(c2CoperationDataUiModel)
    }

    fun onC2CFailure(c2CoperationErrorUiModel: C2CoperationErrorUiModel) {
        c2CoperationSDK.c2CoperationFlowCallBack?.onApiFailed(c2CoperationErrorUiModel)
    }

    fun onC2CThrowble(error: Throwable) {
        c2CoperationSDK.c2CoperationFlowCallBack?.onThrowable(error)
    }

    fun onC2CGetFeesSuccess(response: C2CoperationFeesResponse) {
        c2CoperationSDK.c2cGetFeesFlowCallBack?.onC2CGetFeesSuccess(response)
    }

    fun onC2CGetFeesFailure(c2CoperationErrorUiModel: C2CoperationErrorUiModel) {
        c2CoperationSDK.c2cGetFeesFlowCallBack?.onC2CGetFeesFailure(c2CoperationErrorUiModel)
    }

    fun onC2CGetFeesThrowable(throwable: Throwable) {
        c2CoperationSDK.c2cGetFeesFlowCallBack?.onC2CGetFeesThrowable(throwable)
    }

}
