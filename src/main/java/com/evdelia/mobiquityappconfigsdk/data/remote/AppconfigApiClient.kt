/*
 * Builds the config Retrofit service on the shared platform client, rerunning initApiService and
 * create on every call.
 */
package com.evdelia.mobiquityappconfigsdk.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object AppconfigApiClient {
	fun getApiClient(): AppconfigApiService {
		return PlatformApiClient.getInstance()
			.initApiService()
			.create(AppconfigApiService::class.java)
	}
}
