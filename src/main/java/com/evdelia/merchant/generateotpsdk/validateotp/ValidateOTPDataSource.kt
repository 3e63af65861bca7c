/*
 * Builds a validate-OTP request from the values held in the shared GenerateOTPSDK object plus the
 * user's language. It then hands back the API client's Observable for the validate endpoint
 * without subscribing to it. The view model does the subscribing and chooses the threads.
 */
package com.evdelia.merchant.generateotpsdk.validateotp

import com.evdelia.merchant.generateotpsdk.GenerateOTPSDK
import com.evdelia.merchant.generateotpsdk.data.GenerateOTPEndpointConstants
import com.evdelia.merchant.generateotpsdk.data.remote.GenerateOTPApiClient
import com.evdelia.merchant.generateotpsdk.validateotp.model.ValidateOTPRequest
import com.evdelia.merchant.generateotpsdk.validateotp.model.ValidateOTPResponse
import com.evdelia.platformsdk.data.PlatformDataManager

import io.reactivex.Observable

class ValidateOTPDataSource(val validateOTPSDK: GenerateOTPSDK) {
    fun validateOTP(): Observable<ValidateOTPResponse> {
        val msisdn = validateOTPSDK.msisdn
        val userType = validateOTPSDK.userType
        val provider = validateOTPSDK.provider
        val otp = validateOTPSDK.otp
        val srvReqType = validateOTPSDK.srvReqType
        // The language comes from the platform's stored money-user info, not from the SDK object.
        val userLanguage = PlatformDataManager.getMoneyUserInfo().userLanguage
        // The arguments are positional and must match the ValidateOTPRequest constructor order.
        // The first one is a fixed request-type string.
        val validateOTPRequest = ValidateOTPRequest(
            "VALOTPREQ",
            msisdn,
            userType,
            provider,
            otp,
            srvReqType,
            userLanguage
        )
        // Extra key/value pairs configured on the SDK are copied onto the request after it is
        // built. An empty map adds nothing.
        for ((key, value) in validateOTPSDK.validateOTPExtraParam) {
            validateOTPRequest.setAdditionalParams(key, value)
        }
        return GenerateOTPApiClient.apiClient.validateOTP(
            GenerateOTPEndpointConstants.VALIDATE_ENDPOINT,
            validateOTPRequest
        )
    }
}
