package com.evdelia.otprmacore.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

/**
 * OtprmacoreApiClient object used to generate the OtprmacoreApiService
 *
 * @see [OtprmacoreApiService]
 *
 * @internal
 */
object OtprmacoreApiClient {
	
	/**
	 * getApiClient method to generate OtprmacoreApiService
	 *
	 * @see [OtprmacoreApiService]
	 *
	 * @internal
	 */
	fun getApiClient(): OtprmacoreApiService {
		// Creates the service interface from the platform client's setup each time this method is
		// called.
		return PlatformApiClient.getInstance().initApiService()
			.create(OtprmacoreApiService::class.java)
	}
}
