package com.evdelia.mobiquity.banktowallet.nps.accountvalidation

import com.evdelia.mobiquity.banktowallet.nps.accountvalidation.model.GetNPSAccountValidationResponse

/**
 * The calling application implements this. The navigator calls it only when it is set on the SDK,
 * so a null callback drops events.
 */
interface GetNPSAccountValidationFlowCallBack {
    /**
     * This method is used for API hitting or any background task is started by this package
     */
    fun onApiCalled()

    /**
     * This method is used for sending API hit success response to calling application
     */
    fun onApiSuccess(getCountersResponse: GetNPSAccountValidationResponse)

    /**
     * This method is used for sending API hit failure response to calling application
     */
    fun onApiFailed(getCountersResponse: GetNPSAccountValidationResponse?)
}
