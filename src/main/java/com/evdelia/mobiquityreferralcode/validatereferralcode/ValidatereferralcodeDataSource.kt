/*
 * Builds a referral-code validation request from the entered code, the SDK's workspace id and any
 * configured extra parameters. It returns the API client's observable of the response.
 */
package com.evdelia.mobiquityreferralcode.validatereferralcode

import com.evdelia.mobiquityreferralcode.ReferralcodeSDK
import com.evdelia.mobiquityreferralcode.data.ReferralcodeEndpointConstants
import com.evdelia.mobiquityreferralcode.data.remote.ReferralcodeApiClient
import com.evdelia.mobiquityreferralcode.validatereferralcode.model.ValidatereferralcodeRequest
import com.evdelia.mobiquityreferralcode.validatereferralcode.model.ValidatereferralcodeResponse
import io.reactivex.Observable

class ValidatereferralcodeDataSource(private val  referralcodeSDK: ReferralcodeSDK) {

    fun validateReferralCode( referralCode: String): Observable<ValidatereferralcodeResponse>
    {
        val request = ValidatereferralcodeRequest()
        request.referralCode = referralCode
        request.workspaceId = referralcodeSDK.workspaceId
        val extraParamMap: Map<*, *> = referralcodeSDK.validateReferralcodeExtraParam
        val it = extraParamMap.entries.iterator()

        // Add each extra param to the request
        while (it.hasNext()) {
            val pair = it.next()
            // Keys must be Strings, because they are cast here. An empty map leaves only the code
            // and the workspace id set.
            request.setAdditionalParams(pair.key as String, pair.value)
        }

        // The request always goes to the fixed validation endpoint constant.
        return ReferralcodeApiClient.apiClient.validateReferralCode(ReferralcodeEndpointConstants.VALIDATE_REFERRAL_CODE_ENDPOINT, request)
    }
}
