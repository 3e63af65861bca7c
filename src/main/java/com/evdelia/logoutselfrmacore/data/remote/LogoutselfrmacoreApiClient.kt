/*
 * Gives a Retrofit implementation of the logout service built from the platform client. Each read
 * of apiClient builds a new one.
 */
package com.evdelia.logoutselfrmacore.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object LogoutselfrmacoreApiClient {

    val apiClient: LogoutselfrmacoreApiService
        get() = PlatformApiClient.getInstance().initApiService().create(LogoutselfrmacoreApiService::class.java)


}
