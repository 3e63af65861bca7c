package com.evdelia.consumerpinmanagementrmacore.setnewpinrma

import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model.SetnewpinrmaResponse

/**
 * Interface for call back related to Setnewpinrma.
 *
 * @see [PinmanagementrmacoreSDK], which will call the [SetnewpinrmaFlowCallBack] methods after setnew pin.
 */
interface SetnewpinrmaFlowCallBack {

    /**
     * Setnewpinrma service status and response value from the api service call.
     * @param setnewpinrmaResponse : SetnewpinrmaResponse
     * @see SetnewpinrmaResponse
     */
    fun onSetPinApiSuccess(setnewpinrmaResponse: SetnewpinrmaResponse)

    /**
     * Called when the set pin api returns a failure response.
     * @param setnewpinrmaResponse : SetnewpinrmaResponse
     * @see SetnewpinrmaResponse
     */
    fun onSetPinApiFailed(setnewpinrmaResponse: SetnewpinrmaResponse)

    /**
     * Method is invoked incase of Exceptions.
     * Pass exception object as a param.
     * @param error: Throwable
     * @see Throwable
     */
    fun onSetPinThrowable(error: Throwable)
}
