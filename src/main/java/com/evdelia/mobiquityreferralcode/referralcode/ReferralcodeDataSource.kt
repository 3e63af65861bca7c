/*
 * Sends the get-referral-code request through ReferralcodeApiClient, using the endpoint path from
 * ReferralcodeEndpointConstants and the extra query parameters held by the SDK.
 */
package com.evdelia.mobiquityreferralcode.referralcode

import com.evdelia.mobiquityreferralcode.ReferralcodeSDK
import com.evdelia.mobiquityreferralcode.data.ReferralcodeEndpointConstants
import com.evdelia.mobiquityreferralcode.data.remote.ReferralcodeApiClient
import com.evdelia.mobiquityreferralcode.referralcode.model.ReferralcodeResponse

import io.reactivex.Observable

/**
 * @ReferralcodeDataSource
 * Provides making referralcodeApi request
 * */

class ReferralcodeDataSource(val referralcodeSDK: ReferralcodeSDK) {

    fun getReferralCode(): Observable<ReferralcodeResponse> {
        // The cast succeeds only if getReferralCodeExtraParam is a HashMap; any other value throws
        // ClassCastException here.
        return ReferralcodeApiClient.apiClient
            .getReferralCode(
                ReferralcodeEndpointConstants.GET_REFERRAL_CODE_ENDPOINT, referralcodeSDK.getReferralCodeExtraParam as HashMap<String, Any>
            )
    }
}
