package com.evdelia.mobiquity.banktowallet.data

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The internet-banking check answers in XML; this asks for it.
 */
class EBankingHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/xml").build())
}
