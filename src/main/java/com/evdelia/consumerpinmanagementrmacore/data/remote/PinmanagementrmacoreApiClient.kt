package com.evdelia.consumerpinmanagementrmacore.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

/**
 * Implementation internal class to pass the ApiService.
 *
 * @see [PinmanagementrmacoreApiService] Show the APIhandling Implementation call.
 */
internal object PinmanagementrmacoreApiClient {
    /**
     * Creating [PinmanagementrmacoreApiService] method.
     * @return PinmanagementrmacoreApiService
     */
    val apiClient: PinmanagementrmacoreApiService
        get() = PlatformApiClient.getInstance().initApiService().create(PinmanagementrmacoreApiService::class.java)

}
