package com.evdelia.merchant.generateotpsdk.generateotp

import com.evdelia.merchant.generateotpsdk.generateotp.model.GenerateOTPResponse

/**
 * Hooks for the host app. They are reached only through GenerateOTPNavigator, and only when a
 * callback is set on the SDK.
 */
interface GenerateOTPFlowCallBack {

    /**
     * Called when API calling
     */
    fun onApiCalled()

    /**
     * @param generateOTPResponse GenerateOTPResponse
     * @param msisdn string
     */
    fun onApiSuccess(generateOTPResponse: GenerateOTPResponse, msisdn: String)

    /**
     * @param generateOTPResponse GenerateOTPResponse
     */
    fun onApiFailed(generateOTPResponse: GenerateOTPResponse )

}
