package com.evdelia.irecharge.data

import okhttp3.Interceptor
import okhttp3.Response

// Adds the operator token header to every outgoing request
internal class FleetXHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // addHeader appends rather than replaces, so a request already carrying X-Token sends both
        // values.
        builder.addHeader("X-Token", RechargeEndpointConstants.RECHARGE_OPERATOR_X_TOKEN)
        return chain.proceed(builder.build())

    }
}
