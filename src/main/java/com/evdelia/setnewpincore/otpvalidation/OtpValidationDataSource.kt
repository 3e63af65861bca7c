/*
 * Builds the OTP validation request from state held on the SDK object and passes it to the API
 * service.
 */
package com.evdelia.setnewpincore.otpvalidation

import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK
import com.evdelia.setnewpincore.data.ForgotpinsetnewpinEndpointConstants
import com.evdelia.setnewpincore.data.remote.ForgotpinsetnewpinApiClient
import com.evdelia.setnewpincore.otpvalidation.model.OtpValidationRequest
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateResponse
import io.reactivex.Observable

class OtpValidationDataSource(val forgotpinsetnewpinSDK: ForgotpinsetnewpinSDK) {

    fun OtpValidation(otp: String): Observable<SecurityinitiateResponse> {
        var request = OtpValidationRequest()
        // The resume id and language are read from the SDK at call time, so they must be set
        // before this runs. Only the otp comes from the caller. The Observable is returned without
        // subscribing to it.
        request.resumeServiceRequestId = forgotpinsetnewpinSDK.resumeServiceRequestId
        request.otp = otp
        request.language = forgotpinsetnewpinSDK.language
        return ForgotpinsetnewpinApiClient.apiClient.setValidateOtp(ForgotpinsetnewpinEndpointConstants.SET_VALIDATION_OTP_API_CONTEXT_PATH, request)
    }


}
