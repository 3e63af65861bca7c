/*
 * Adds a fixed X-Token header to every request sent through the OkHttp chain.
 */
package com.evdelia.tvrecharge.data

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class FleetXHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        // addHeader appends rather than replaces, so a request already carrying X-Token would send
        // both values.
        val customizedRequest: Request =
            originalRequest.newBuilder()
                .addHeader("X-Token", RechargeEndpointConstants.RECHARGE_OPERATOR_X_TOKEN)
                .build()
        return chain.proceed(customizedRequest)
    }
}
