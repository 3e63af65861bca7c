package com.evdelia.managebankaccountrma.removebank

import com.evdelia.managebankaccountrma.ManagebankaccountSDK
import com.evdelia.mobiquitycashout.cashout.model.RemovebankDataUiModel
import com.evdelia.mobiquitycashout.cashout.model.RemovebankErrorUiModel

/**
 * @description this is navigator class for [RemovebankViewModel]
 */
class RemovebankNavigator(private val managebankaccountSDK: ManagebankaccountSDK) {

    /**
     * @description to execute the callback from [RemovebankFlowCallBack] when remove bank succeeds.
     * @param removebankResponse : RemovebankDataUiModel
     */
    fun onRemoveBankSuccess(removebankResponse: RemovebankDataUiModel){
        // The callback is read at call time, so one set or replaced later is used; if none is set,
        // the result is dropped silently.
        val callback = managebankaccountSDK.removebankFlowCallBack
        callback?.onRemoveBankSuccess(removebankResponse)
    }

    /**
     * @description to execute the callback from [RemovebankFlowCallBack] when an error occurs during remove bank.
     * @param throwable : Throwable
     */
    fun onRemoveBankError(throwable: Throwable){
        // The throwable is passed to the callback, not rethrown, so with no callback set the error
        // goes unreported.
        val callback = managebankaccountSDK.removebankFlowCallBack
        callback?.onRemoveBankError(throwable)
    }

    /**
     * @description to execute the callback from [RemovebankFlowCallBack] when remove bank fails from the backend.
     * @param removebankResponse : RemovebankErrorUiModel
     */
    fun onRemoveBankFailure(removebankResponse: RemovebankErrorUiModel){
        val callback = managebankaccountSDK.removebankFlowCallBack
        callback?.onRemoveBankFailure(removebankResponse)
    }

}
