/*
 * Builds the verify-account request from the values currently held on the shared GetRVOSDK
 * instance and returns the API client's observable for the verify endpoint. Nothing is sent until
 * a caller subscribes, and the view model does that and picks the threads.
 */
package com.evdelia.mobiquity.registerverifyaccount.verifyaccount

import com.evdelia.mobiquity.registerverifyaccount.GetRVOSDK
import com.evdelia.mobiquity.registerverifyaccount.data.GetRVAEndpointConstants
import com.evdelia.mobiquity.registerverifyaccount.data.remote.GetRVAApiClient
import com.evdelia.mobiquity.registerverifyaccount.verifyaccount.model.GetVerifyAccountRequest
import com.evdelia.mobiquity.registerverifyaccount.verifyaccount.model.GetVerifyAccountResponse
import io.reactivex.Observable

class GetVerifyAccountDataSource(val getRvoSDK: GetRVOSDK) {

    fun getVerify(): Observable<GetVerifyAccountResponse> {
        val request = GetVerifyAccountRequest(
            getRvoSDK.verifyServiceFlowId,
            getRvoSDK.SERVICE_TYPE,
            getRvoSDK.verifyOtpCode,
            getRvoSDK.verifyLinkId,
            getRvoSDK.verifyTransactionId,
            getRvoSDK.bankCode,
            getRvoSDK.partnerName
        )
        // Every extra parameter stored on the SDK is copied onto the request under its own key,
        // and each value is cast to String before it is added.
        for (map in getRvoSDK.getRVOExtraParam.entries) {
            request.setAdditionalParams(map.key, map.value as String)
        }

        return GetRVAApiClient.getApiClient().getVerifyAccount(
            GetRVAEndpointConstants.VERIFY_ACCOUNT_SERVICE_ENDPOINT,
            request
        )
    }
}
