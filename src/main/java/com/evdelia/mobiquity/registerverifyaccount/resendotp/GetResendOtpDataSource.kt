/*
 * Builds the resend-OTP request from values stored on the SDK object and returns the API client's
 * observable for the resend endpoint.
 */
package com.evdelia.mobiquity.registerverifyaccount.resendotp

import com.evdelia.mobiquity.registerverifyaccount.GetRVOSDK
import com.evdelia.mobiquity.registerverifyaccount.data.GetRVAEndpointConstants
import com.evdelia.mobiquity.registerverifyaccount.data.remote.GetRVAApiClient
import com.evdelia.mobiquity.registerverifyaccount.resendotp.model.GetResendOtpRequest
import com.evdelia.mobiquity.registerverifyaccount.resendotp.model.GetResendOtpResponse
import io.reactivex.Observable

internal class GetResendOtpDataSource(val getRvoSDK: GetRVOSDK ) {

    /**
     * This is a getter, not a stored value. Each read builds a new request from the SDK's current
     * resend fields and extra params and returns a new observable, which sends nothing until it is
     * subscribed.
     */
    val verify: Observable<GetResendOtpResponse>
        get() {


            val request = (GetResendOtpRequest(
                getRvoSDK.resendOtpServiceFlowId,
                getRvoSDK.SERVICE_TYPE,
                getRvoSDK.resendOtpLinkId,
                getRvoSDK.resendOtpTransactionId,
                getRvoSDK.resendOtpLength,
                getRvoSDK.resendOtpMessage
            ))
            // Each entry of the SDK's extra-param map is added to the request alongside the fixed
            // constructor fields.
            for (entry in getRvoSDK.getRVOExtraParam.entries)
                request.setAdditionalParams(entry.key, entry.value)

            return GetRVAApiClient
                .getApiClient()
                .getResendOTP(GetRVAEndpointConstants.RESEND_OTP_SERVICE_ENDPOINT, request)
        }
}
