/*
 * Exposes the bank association service, calling initApiService().create again on every read of
 * apiClient instead of caching one instance.
 */
package com.evdelia.mobiquity.bankassociationsdk.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object BankAssociationApiClient {
    val apiClient: BankAssociationApiService
        get() = PlatformApiClient.getInstance().initApiService().create(
            BankAssociationApiService::class.java
        )
}
