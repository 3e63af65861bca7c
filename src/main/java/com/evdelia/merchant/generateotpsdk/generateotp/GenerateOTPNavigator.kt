/*
 * Forwards each API stage to the flow callback registered on the SDK. When
 * getGenerateOTPFlowCallback returns null, every call here does nothing.
 */
package com.evdelia.merchant.generateotpsdk.generateotp

import com.evdelia.merchant.generateotpsdk.GenerateOTPSDK
import com.evdelia.merchant.generateotpsdk.generateotp.model.GenerateOTPResponse

class GenerateOTPNavigator(val generateOTPSDK: GenerateOTPSDK) {

    fun onApiCalled() {
        generateOTPSDK.getGenerateOTPFlowCallback()?.onApiCalled()
    }

    /**
     * The second argument reaches the callback as msisdn, and the view model passes the SDK's
     * msisdn here.
     */
    fun onApiSuccess(
        generateOTPResponse: GenerateOTPResponse,
        message: String
    ) {

        generateOTPSDK.getGenerateOTPFlowCallback()?.onApiSuccess(generateOTPResponse, message)
    }

    fun onApiFailed(generateOTPResponse: GenerateOTPResponse) {
        generateOTPSDK.getGenerateOTPFlowCallback()?.onApiFailed(generateOTPResponse)
    }

}
