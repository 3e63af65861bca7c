package com.evdelia.mobiquity.banktowallet.data

import com.evdelia.platformsdk.data.remote.interceptor.mobiquity.MobiquityHeaderInterceptor
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the platform's own headers (the signed-in user's token) with the calls that the platform
 * relays to the clearing house and NPS: their tokens, and the mobile-banking check.
 */
class SdkFleetXHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(MobiquityHeaderInterceptor().createHeaders(chain.request()))
}
