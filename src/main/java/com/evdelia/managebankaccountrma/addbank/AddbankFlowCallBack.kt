package com.evdelia.managebankaccountrma.addbank

import com.evdelia.mobiquitycashout.cashout.model.AddbankDataUiModel
import com.evdelia.mobiquitycashout.cashout.model.AddbankErrorUiModel

/**
 * onAddbankError receives a thrown Throwable, while onAddbankFailure receives an
 * AddbankErrorUiModel instead.
 */
interface AddbankFlowCallBack {
    fun onAddbankSuccess(addbankResponse: AddbankDataUiModel)
    fun onAddbankError(throwable: Throwable)
    fun onAddbankFailure(addbankResponse: AddbankErrorUiModel)

}
