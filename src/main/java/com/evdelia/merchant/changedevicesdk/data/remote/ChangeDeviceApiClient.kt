/*
 * Builds the change-device service from the platform's shared API client, creating a new service
 * proxy on every call.
 */
package com.evdelia.merchant.changedevicesdk.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object ChangeDeviceApiClient {

    fun getApiClient(): ChangeDeviceApiService {
        return PlatformApiClient.getInstance().initApiService().create(ChangeDeviceApiService::class.java);
    }
}
