/*
 * Asks the platform client's initApiService() for a new PendingtxnoperationsApiService on every
 * call.
 */
package com.evdelia.pendingtxnoperations.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object PendingtxnoperationsApiClient {

    fun getApiClient() : PendingtxnoperationsApiService
            =PlatformApiClient.getInstance().initApiService().create(PendingtxnoperationsApiService::class.java)
}
