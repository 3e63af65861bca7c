/*
 * Builds the confirm-PIN request from two PIN values and session data held by the SDK, then
 * returns the Observable from the shared API client for the caller to subscribe to.
 */
package com.evdelia.setnewpincore.confirmnewpin

import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK
import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinRequest
import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinResponse
import com.evdelia.setnewpincore.data.ForgotpinsetnewpinEndpointConstants
import com.evdelia.setnewpincore.data.remote.ForgotpinsetnewpinApiClient
import io.reactivex.Observable

class ConfirmnewpinDataSource(val forgotpinsetnewpinSDK : ForgotpinsetnewpinSDK) {

    /**
     * Both values are sent exactly as given, and this method does not compare them. The SDK's
     * resumeServiceRequestId and language are read on every call, so later changes in the SDK are
     * picked up.
     */
    fun confirmPin(newAuthenticationValue: String, confirmedAuthenticationValue: String): Observable<ConfirmpinResponse> {
        val request : ConfirmpinRequest = ConfirmpinRequest()
            request.resumeServiceRequestId = forgotpinsetnewpinSDK.resumeServiceRequestId
            request.newAuthenticationValue = newAuthenticationValue
            request.confirmedAuthenticationValue = confirmedAuthenticationValue
            request.language = forgotpinsetnewpinSDK.language

            return ForgotpinsetnewpinApiClient.apiClient.setConfirmPin(ForgotpinsetnewpinEndpointConstants.SET_CONFIRM_PIN_API_CONTEXT_PATH,request)
    }

}
