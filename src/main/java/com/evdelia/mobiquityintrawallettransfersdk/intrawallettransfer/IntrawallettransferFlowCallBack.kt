/*
 * Declares callbacks for the two operations, transfer and fee quote. Each operation reports one of
 * three outcomes: a success UI model, an error UI model, or a raw Throwable. Transfer and fees use
 * separate methods, so an implementer can tell which request an outcome belongs to.
 */
package com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer

import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferErrorUiModel
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferFeesSuccessUiModel
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferSuccessUiModel

interface IntrawallettransferFlowCallBack {
    //callbacks for init transaction
    fun onIntrawalletTransferSuccess(response: IntrawallettransferSuccessUiModel)

    fun onIntrawalletTransferFailure(response: IntrawallettransferErrorUiModel)

    fun onIntrawalletTransferThrowable(error: Throwable)

    //callbacks for getfees transaction
    fun onIntrawalletTransferGetFeesSuccess(response: IntrawallettransferFeesSuccessUiModel)

    fun onIntrawalletTransferGetFeesFailure(response: IntrawallettransferErrorUiModel)

    fun onIntrawalletTransferGetFeesThrowable(error: Throwable)
}
