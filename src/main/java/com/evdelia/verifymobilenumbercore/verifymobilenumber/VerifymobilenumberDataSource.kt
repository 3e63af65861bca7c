/*
 * Builds a verify-mobile-number request from the entered number, the SDK's settings and the stored
 * user info. It returns the API client's observable for the verify endpoint.
 */
package com.evdelia.verifymobilenumbercore.verifymobilenumber

import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.verifymobilenumbercore.ForgotpinverifymobilenumbercoreSDK
import com.evdelia.verifymobilenumbercore.data.ForgotpinverifymobilenumbercoreEndpointConstants
import com.evdelia.verifymobilenumbercore.data.remote.ForgotpinverifymobilenumbercoreApiClient
import com.evdelia.verifymobilenumbercore.verifymobilenumber.model.VerifymobilenumberRequest
import com.evdelia.verifymobilenumbercore.verifymobilenumber.model.VerifymobilenumberResponse
import io.reactivex.Observable

class VerifymobilenumberDataSource constructor(val verifymobilenumbercoreSDK: ForgotpinverifymobilenumbercoreSDK) {
    fun verifyMobileNumber(mobileNumber: String): Observable<VerifymobilenumberResponse> {
        val request: VerifymobilenumberRequest = VerifymobilenumberRequest(
                verifymobilenumbercoreSDK.verifyMobileNumberType)
        // The same number fills both the identification and the msisdn fields.
        request.setIdentification(mobileNumber)
        request.setMsisdn(mobileNumber)
        request.setLocale(verifymobilenumbercoreSDK.locale)
        // IMEI and language are read at call time from PlatformDataManager's money user info
        // rather than from the SDK settings.
        request.setImei(PlatformDataManager.getMoneyUserInfo().getImei())
        request.setInputType(verifymobilenumbercoreSDK.inputType)
        request.setLanguage1(PlatformDataManager.getMoneyUserInfo().getUserLanguage())
        request.setLevel(verifymobilenumbercoreSDK.level)
        // Extra params are applied after the fixed fields, one setAdditionalParams call per map
        // entry. An empty map adds nothing.
        val params: Map<String, Any> = (verifymobilenumbercoreSDK.verifymobilenumberExtraParam)
        for ((key, value) in params) {
            request.setAdditionalParams(key, value)
        }
        return ForgotpinverifymobilenumbercoreApiClient.apiClient.verifymobilenumberRequest(
                ForgotpinverifymobilenumbercoreEndpointConstants.VERFIY_MOBILE_NUMBER_PIN_API_CONTEXT_PATH, request)
    }
}
