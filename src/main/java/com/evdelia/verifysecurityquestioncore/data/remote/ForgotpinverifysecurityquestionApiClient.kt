/*
 * Builds the service for the security question endpoints from the factory that PlatformApiClient
 * returns.
 */
package com.evdelia.verifysecurityquestioncore.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

/**
 * Method to serve ApiClient instances.
 */
object ForgotpinverifysecurityquestionApiClient {

    /**
     * Nothing is cached here, so each call asks the platform client for a service again.
     */
    fun getApiClient(): ForgotpinverifysecurityquestionApiService {
      return PlatformApiClient.getInstance().initApiService().create(
          ForgotpinverifysecurityquestionApiService::class.java)
    }
}
