/*
 * Forwards add-bank outcomes to the addbankFlowCallback held by the SDK. There are separate paths
 * for a success model, a thrown error and a failure model.
 */
package com.evdelia.managebankaccountrma.addbank

import com.evdelia.managebankaccountrma.ManagebankaccountSDK
import com.evdelia.mobiquitycashout.cashout.model.AddbankDataUiModel
import com.evdelia.mobiquitycashout.cashout.model.AddbankErrorUiModel

class AddbankNavigator(private val managebankaccountSDK: ManagebankaccountSDK) {

    fun onAddbankSuccess(addbankResponse: AddbankDataUiModel){
        // Because of the safe call, each forward does nothing when no callback is registered.
        managebankaccountSDK.addbankFlowCallback?.onAddbankSuccess(addbankResponse)
    }

    fun onAddbankError(throwable: Throwable) {
        managebankaccountSDK.addbankFlowCallback?.onAddbankError(throwable)
    }

    fun onAddbankFailure(addbankResponse: AddbankErrorUiModel){
        managebankaccountSDK.addbankFlowCallback?.onAddbankFailure(addbankResponse)
    }
}
