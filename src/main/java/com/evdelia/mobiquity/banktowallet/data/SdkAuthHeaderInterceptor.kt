package com.evdelia.mobiquity.banktowallet.data

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Plain JSON headers for the gateway calls that carry their own credentials in the body, such as
 * the connectIPS transaction details.
 */
class SdkAuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("Content-Type", "application/json")
            .build())
}
