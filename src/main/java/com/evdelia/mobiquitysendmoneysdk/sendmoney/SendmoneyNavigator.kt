/*
 * Passes each outcome of the register, unregister and fee requests straight to callbacks held by
 * the SendmoneySDK, with no logic of its own. Register and unregister results go to
 * sendmoneyFlowCallBack, while fee results, including the fee unregister ones, go to
 * sendmoneyGetFeesFlowCallBack. Each outcome comes in three forms: a success response, a failure
 * response of the same type, or a Throwable.
 */
package com.evdelia.mobiquitysendmoneysdk.sendmoney

import com.evdelia.mobiquitysendmoneysdk.SendmoneySDK
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyFeesResponse
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyRegisterResponse

/**
 * Each call reads the callback property from the SDK at that moment rather than caching it, so
 * whatever callback the SDK holds at call time receives the result.
 */
internal class SendmoneyNavigator(private val sendmoneySDK: SendmoneySDK) {

    fun onSendMoneyRegisterSuccess(response: SendmoneyRegisterResponse) {
        sendmoneySDK.sendmoneyFlowCallBack.onSendMoneyRegisterSuccess(response)
    }

    fun onSendMoneyRegisterFailure(response: SendmoneyRegisterResponse) {
        sendmoneySDK.sendmoneyFlowCallBack.onSendMoneyRegisterFailure(response)
    }

    fun onSendMoneyRegisterThrowable(throwable: Throwable) {
        sendmoneySDK.sendmoneyFlowCallBack.onSendMoneyRegisterThrowable(throwable)
    }

    /**
     * Unregister results reuse SendmoneyRegisterResponse as their payload type.
     */
    fun onSendMoneyUnRegisterSuccess(response: SendmoneyRegisterResponse) {
        sendmoneySDK.sendmoneyFlowCallBack.onSendMoneyUnRegisterSuccess(response)
    }

    fun onSendMoneyUnRegisterFailure(response: SendmoneyRegisterResponse) {
        sendmoneySDK.sendmoneyFlowCallBack.onSendMoneyUnRegisterFailure(response)
    }

    fun onSendMoneyUnRegisterThrowable(throwable: Throwable) {
        sendmoneySDK.sendmoneyFlowCallBack.onSendMoneyUnRegisterThrowable(throwable)
    }

    fun onSendMoneyGetFeesSuccess(response: SendmoneyFeesResponse) {
        sendmoneySDK.sendmoneyGetFeesFlowCallBack.onSendMoneyGetFeesSuccess(response)
    }

    fun onSendMoneyGetFeesFailure(response: SendmoneyFeesResponse) {
        sendmoneySDK.sendmoneyGetFeesFlowCallBack.onSendMoneyGetFeesFailure(response)
    }

    fun onSendMoneyGetFeesThrowable(throwable: Throwable) {
        sendmoneySDK.sendmoneyGetFeesFlowCallBack.onSendMoneyGetFeesThrowable(throwable)
    }

    /**
     * Fee unregister outcomes go to the fee callback, not sendmoneyFlowCallBack, and carry a
     * SendmoneyFeesResponse.
     */
    fun onSendMoneyGetFeesUnRegisterSuccess(response: SendmoneyFeesResponse) {
        sendmoneySDK.sendmoneyGetFeesFlowCallBack.onSendMoneyGetFeesUnRegisterSuccess(response)
    }

    fun onSendMoneyGetFeesUnRegisterFailure(response: SendmoneyFeesResponse) {
        sendmoneySDK.sendmoneyGetFeesFlowCallBack.onSendMoneyGetFeesUnRegisterFailure(response)
    }

    fun onSendMoneyGetFeesUnRegisterThrowable(throwable: Throwable) {
        sendmoneySDK.sendmoneyGetFeesFlowCallBack.onSendMoneyGetFeesUnRegisterThrowable(throwable)
    }
}
