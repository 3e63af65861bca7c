package com.evdelia.merchant.generateotpsdk.validateotp

import com.evdelia.merchant.generateotpsdk.GenerateOTPSDK
import com.evdelia.merchant.generateotpsdk.validateotp.model.ValidateOTPResponse

/**
 * Forwards outcomes to the host callback. When validateOTPFlowCallback is null, every method here
 * does nothing.
 */
class ValidateOTPNavigator(val validateOTPSDK: GenerateOTPSDK) {
    fun onApiCalled() {
        validateOTPSDK.getValidateOTPFlowCallback()?.onApiCalled()
    }

    /**
     * The view model passes the SDK's msisdn here, and it reaches the callback's second argument.
     */
    fun onApiSuccess(validateOTPResponse: ValidateOTPResponse, msisdn: String) {
        validateOTPSDK.getValidateOTPFlowCallback()?.onApiSuccess(validateOTPResponse, msisdn)
    }

    fun onApiFailed(validateOTPResponse: ValidateOTPResponse) {
        validateOTPSDK.getValidateOTPFlowCallback()?.onApiFailed(validateOTPResponse)
    }
}
