/*
 * Sets an Authorization header carrying a bearer token, read from PlatformDataManager's user data
 * model on each request, then sends the request on down the OkHttp chain.
 */
package com.evdelia.dbxpaccountsdk.data.remote

import com.evdelia.platformsdk.data.PlatformDataManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Request interceptor which injects the Authorization header to every request
 *
 */
class CustomHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        val userDataModel = PlatformDataManager.getUserDataModel()
        // header() replaces any Authorization value already on the request instead of adding a
        // second one.
        requestBuilder.header("Authorization", "Bearer " + userDataModel.apiToken)
        return chain.proceed(requestBuilder.build())
    }
}
