package com.evdelia.mobiquitysendmoneysdk.sendmoney

import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyFeesResponse

/**
 * Callbacks for fee lookups, one set for registered and one for unregistered recipients. Failure
 * carries the server's fees response, while throwable carries an error raised by the request
 * itself.
 */
interface SendmoneyGetFeesFlowCallBack {

    /**
     * getfees success response
     *
     * @param response send money fees response
     */
    fun onSendMoneyGetFeesSuccess(response: SendmoneyFeesResponse)
    /**
     * Send money getfees failure callback
     *
     * @param response send money fees response
     */
    fun onSendMoneyGetFeesFailure(response: SendmoneyFeesResponse)

    /**
     * Send money getfees throwable callback
     *
     * @param error Throwable raised by the request
     */
    fun onSendMoneyGetFeesThrowable(error: Throwable)

    /**
     * getfees unregister success response
     *
     * @param response send money fees response
     */
    fun onSendMoneyGetFeesUnRegisterSuccess(response: SendmoneyFeesResponse)
    /**
     * Send money getfees unregister failure callback
     *
     * @param response send money fees response
     */
    fun onSendMoneyGetFeesUnRegisterFailure(response: SendmoneyFeesResponse)

    /**
     * Send money getfees unregister throwable callback
     *
     * @param error Throwable raised by the request
     */
    fun onSendMoneyGetFeesUnRegisterThrowable(error: Throwable)
}
