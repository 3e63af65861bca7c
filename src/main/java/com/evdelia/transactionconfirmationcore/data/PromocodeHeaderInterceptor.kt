package com.evdelia.transactionconfirmationcore.data

import com.evdelia.platformsdk.data.PlatformDataManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the platform's common headers to every promo-code request, which goes through its own
 * client rather than the platform's.
 */
class PromocodeHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        PlatformDataManager.getCommonHeaders()?.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
