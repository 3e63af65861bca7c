/*
 * Builds an OTP request from the SDK's API type and msisdn and the stored user language, adds the
 * SDK's extra parameters, and returns the API client's observable for it.
 */
package com.evdelia.merchant.generateotpsdk.generateotp

import com.evdelia.merchant.generateotpsdk.GenerateOTPSDK
import com.evdelia.merchant.generateotpsdk.data.GenerateOTPEndpointConstants
import com.evdelia.merchant.generateotpsdk.data.remote.GenerateOTPApiClient
import com.evdelia.merchant.generateotpsdk.generateotp.model.GenerateOTPRequest
import com.evdelia.merchant.generateotpsdk.generateotp.model.GenerateOTPResponse
import com.evdelia.platformsdk.data.PlatformDataManager

import io.reactivex.Observable

class GenerateOTPDataSource(val generateOTPSDK: GenerateOTPSDK) {

    fun generateOTP(): Observable<GenerateOTPResponse> {
        val generateOTPRequest = GenerateOTPRequest(
            generateOTPSDK.API_TYPE,
            generateOTPSDK.msisdn,
            PlatformDataManager.getMoneyUserInfo().userLanguage
        )
        // Each entry of the extra-parameter map is copied onto the request, and an empty map adds
        // nothing.
        for ((key, value) in generateOTPSDK.generateOTPExtraParam) {
            generateOTPRequest.setAdditionalParams(key, value)
        }
        // The observable is returned as is, and threading and subscription are left to the caller.
        return GenerateOTPApiClient.apiClient.generateOTP(
            GenerateOTPEndpointConstants.SERVICE_ENDPOINT,
            generateOTPRequest
        )
    }
}
