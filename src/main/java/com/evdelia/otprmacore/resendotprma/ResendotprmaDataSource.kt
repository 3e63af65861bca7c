/*
 * Builds a resend-OTP request from the SDK's current state and returns the client's Observable for
 * the resendOtpContextPath endpoint.
 */
package com.evdelia.otprmacore.resendotprma

import com.evdelia.otprmacore.OtprmacoreSDK
import com.evdelia.otprmacore.data.OtprmacoreEndpointConstants
import com.evdelia.otprmacore.data.remote.OtprmacoreApiClient
import com.evdelia.otprmacore.resendotprma.model.ResendotprmaRequest
import com.evdelia.otprmacore.resendotprma.model.ResendotprmaResponse

import io.reactivex.Observable

class ResendotprmaDataSource(private val otprmaSDK: OtprmacoreSDK) {

    fun callResendotprmaApi(): Observable<ResendotprmaResponse> {
        val resendotprmaRequest = ResendotprmaRequest()
        // The id is read from the SDK each time this method is called, so a later change to it
        // shows up in the next request.
        resendotprmaRequest.resumeServiceRequestId = otprmaSDK.resumeServiceRequestId

        // Each extra parameter is copied onto the request; with an empty map, the request carries
        // only the id.
        for ((key, value) in otprmaSDK.resendotprmacoreExtraParam) {
            resendotprmaRequest.setAdditionalParam(key, value)
        }

        return OtprmacoreApiClient.getApiClient().resendOtpRequest(
            OtprmacoreEndpointConstants.resendOtpContextPath,
            resendotprmaRequest
        )
    }
}
