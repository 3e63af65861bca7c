/*
 * Builds a verify-OTP request from the entered code, the SDK's resumeServiceRequestId and its
 * extra parameters. It returns the API client's Observable for that request, and the endpoint
 * depends on the SDK's device-binding flag.
 */
package com.evdelia.otprmacore.verifyotprma

import com.evdelia.otprmacore.OtprmacoreSDK
import com.evdelia.otprmacore.data.OtprmacoreEndpointConstants
import com.evdelia.otprmacore.data.remote.OtprmacoreApiClient
import com.evdelia.otprmacore.verifyotprma.model.VerifyotprmaRequest
import com.evdelia.otprmacore.verifyotprma.model.VerifyotprmaResponse

import io.reactivex.Observable

class VerifyotprmaDataSource(private val otprmaSDK: OtprmacoreSDK) {

    fun callVerifyotprmaApi(otp: String): Observable<VerifyotprmaResponse> {

        val verifyotprmaRequest = VerifyotprmaRequest()
        verifyotprmaRequest.otp = otp
        verifyotprmaRequest.resumeServiceRequestId= otprmaSDK.resumeServiceRequestId
        // Each map entry becomes an additional request parameter, and an empty map adds none.
        for (item in otprmaSDK.verifyotprmacoreExtraParam) {
            verifyotprmaRequest.setAdditionalParam(item.key, item.value)
        }
        // The request body is the same in both branches; only the context path differs.
        if (otprmaSDK.isdeviceBinding) {
            return OtprmacoreApiClient.getApiClient().verifyOtpRequest(
                    OtprmacoreEndpointConstants.verifyOtpContextPath, verifyotprmaRequest)
        } else {
            return OtprmacoreApiClient.getApiClient().verifyOtpRequest(
                    OtprmacoreEndpointConstants.verifySelfRegistrationOtpContextPath, verifyotprmaRequest)
        }

    }

}
