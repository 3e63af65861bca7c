/*
 * Forwards the results of the transfer call and the fee call to whatever flow callback the SDK
 * holds at that moment. Each method passes on one outcome: a success model, a server error model,
 * or a raw Throwable. The callback is read through a safe call each time a method runs. If no
 * callback is set, the outcome is dropped without notice. A callback registered after the
 * navigator was built still receives later events.
 */
package com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer

import com.evdelia.mobiquityintrawallettransfersdk.IntrawallettransferSDK
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferErrorUiModel
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferFeesSuccessUiModel
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferSuccessUiModel

class IntrawallettransferNavigator(private val intrawallettransferSDK: IntrawallettransferSDK) {

    fun onIntrawalletTransferSuccess(response: IntrawallettransferSuccessUiModel) {
          intrawallettransferSDK.intrawallettransferFlowCallBack?.onIntrawalletTransferSuccess(response)
    }

    fun onIntrawalletTransferFailure(response: IntrawallettransferErrorUiModel) {
           intrawallettransferSDK.intrawallettransferFlowCallBack?.onIntrawalletTransferFailure(response)
    }

    /**
     * Receives the transfer failures that did not arrive as a platform ResponseError, so no error
     * code model exists for them.
     */
    fun onIntrawalletTransferThrowable(throwable: Throwable) {
          intrawallettransferSDK.intrawallettransferFlowCallBack?.onIntrawalletTransferThrowable(throwable)
    }

    fun onIntrawalletTransferGetFeesSuccess(response: IntrawallettransferFeesSuccessUiModel) {
       intrawallettransferSDK.intrawallettransferFlowCallBack?.onIntrawalletTransferGetFeesSuccess(response)
    }

    fun onIntrawalletTransferGetFeesFailure(response: IntrawallettransferErrorUiModel) {
        intrawallettransferSDK.intrawallettransferFlowCallBack?.onIntrawalletTransferGetFeesFailure(response)
    }

    fun onIntrawalletTransferGetFeesThrowable(throwable: Throwable) {
       intrawallettransferSDK.intrawallettransferFlowCallBack?.onIntrawalletTransferGetFeesThrowable(throwable)
    }
}
