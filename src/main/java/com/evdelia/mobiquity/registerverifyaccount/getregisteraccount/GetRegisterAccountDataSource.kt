/*
 * Builds a register-account request from the values held by GetRVOSDK and sends it through the
 * Retrofit service. The call happens only when the view model subscribes to the returned
 * Observable.
 */
package com.evdelia.mobiquity.registerverifyaccount.getregisteraccount

import com.evdelia.mobiquity.registerverifyaccount.GetRVOSDK
import com.evdelia.mobiquity.registerverifyaccount.data.GetRVAEndpointConstants
import com.evdelia.mobiquity.registerverifyaccount.data.remote.GetRVAApiClient
import com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.model.GetRegisterAccountRequest
import com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.model.GetRegisterAccountResponse
import io.reactivex.Observable

class GetRegisterAccountDataSource(val getRvoSDK: GetRVOSDK) {

    fun getRegister(): Observable<GetRegisterAccountResponse> {

        // The constructor is positional, so this argument order must match
        // GetRegisterAccountRequest exactly.
        val request = GetRegisterAccountRequest(
            getRvoSDK.serviceFlowId,
            getRvoSDK.SERVICE_TYPE,
            getRvoSDK.accountNumber,
            getRvoSDK.accountName,
            getRvoSDK.mobileNumber,
            getRvoSDK.bankCode,
            getRvoSDK.dateOfBirth,
            getRvoSDK.partnerName,
            getRvoSDK.otpLength,
            getRvoSDK.message
        )

        // Each key/value entry of getRVOExtraParam is copied into the request after it is built;
        // an empty map adds nothing.
        getRvoSDK.getRVOExtraParam.forEach {
            request.setAdditionalParams(it.key, it.value)
        }
        return GetRVAApiClient.getApiClient()
            .getRegisterAccount(GetRVAEndpointConstants.REGISTER_ACCOUNT_SERVICE_ENDPOINT, request)
    }
}
