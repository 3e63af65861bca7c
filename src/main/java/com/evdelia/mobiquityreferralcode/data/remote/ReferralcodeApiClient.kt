/*
 * Gives access to the referral code Retrofit service built from the shared PlatformApiClient.
 */
package com.evdelia.mobiquityreferralcode.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

/**
 * @ReferralcodeApiClient
 * Provides the ReferralcodeApiService instance
 * */

object ReferralcodeApiClient {


    /**
     * Calls initApiService and create again on every access.
     */
    val apiClient: ReferralcodeApiService
        get() = PlatformApiClient.getInstance()
            .initApiService().create(ReferralcodeApiService::class.java)

}
