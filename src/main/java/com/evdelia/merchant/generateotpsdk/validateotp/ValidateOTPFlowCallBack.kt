/*
 * These are host-app hooks. onApiCalled fires before each request, followed by onApiSuccess with
 * the msisdn, or by onApiFailed for a non-200 status.
 */
package com.evdelia.merchant.generateotpsdk.validateotp

import com.evdelia.merchant.generateotpsdk.validateotp.model.ValidateOTPResponse

interface ValidateOTPFlowCallBack {
    fun onApiCalled()
    fun onApiSuccess(validateOTPResponse: ValidateOTPResponse, msisdn: String)
    fun onApiFailed(validateOTPResponse: ValidateOTPResponse)
}
