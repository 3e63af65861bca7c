package com.evdelia.managebankaccountrma.removebank

import com.evdelia.mobiquitycashout.cashout.model.RemovebankDataUiModel
import com.evdelia.mobiquitycashout.cashout.model.RemovebankErrorUiModel

/**
 * @description interface consists of callback methods for the remove bank flow.
 */
interface RemovebankFlowCallBack {
    /**
     * @description call back method on successful response from server
     * @param removebankResponse : RemovebankDataUiModel
     */
    fun onRemoveBankSuccess(removebankResponse: RemovebankDataUiModel)

    /**
     * @description call back method on error response from server
     * @param removebankResponse : RemovebankErrorUiModel
     */
    fun onRemoveBankFailure(removebankResponse: RemovebankErrorUiModel)

    /**
     * @description exception handling if any when the event gets executed.
     * @param throwable : Throwable
     */
    fun onRemoveBankError(throwable: Throwable)
}
