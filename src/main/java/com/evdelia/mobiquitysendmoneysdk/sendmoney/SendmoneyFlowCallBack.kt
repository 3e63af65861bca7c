package com.evdelia.mobiquitysendmoneysdk.sendmoney

import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyRegisterResponse

/**
 * Interface defines SendMoney feature callbacks
 */
interface SendmoneyFlowCallBack {

    /**
     * Callback method invoked when SendMoney is successful
     * @param response Response to SendMoney callback
     */
    fun onSendMoneyRegisterSuccess(response: SendmoneyRegisterResponse)

    /**
     * Callback method to notify client if response is not successful
     * @param response Response to SendMoney callback
     */
    fun onSendMoneyRegisterFailure(response: SendmoneyRegisterResponse)

    /**
     * Callback method which notifies client about any failure during execution
     * @param error The Throwable object on error
     */
    fun onSendMoneyRegisterThrowable(error: Throwable)

    /**
     * Callback method invoked when SendMoney is successful
     * @param response Response to SendMoney callback
     */
    fun onSendMoneyUnRegisterSuccess(response: SendmoneyRegisterResponse)

    /**
     * Callback method to notify client if response is not successful
     * @param response Response to SendMoney callback
     */
    fun onSendMoneyUnRegisterFailure(response: SendmoneyRegisterResponse)

    /**
     * Callback method which notifies client about any failure during execution
     * @param error The Throwable object on error
     */
    fun onSendMoneyUnRegisterThrowable(error: Throwable)
}
