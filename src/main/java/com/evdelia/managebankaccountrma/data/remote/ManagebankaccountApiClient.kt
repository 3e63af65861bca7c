/*
 * Returns a Retrofit proxy of ManagebankaccountApiService, creating it from the platform client's
 * service on every call.
 */
package com.evdelia.managebankaccountrma.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object ManagebankaccountApiClient {

    fun getApiClient(): ManagebankaccountApiService {
        return PlatformApiClient.getInstance().initApiService().create(ManagebankaccountApiService::class.java)
    }

}
