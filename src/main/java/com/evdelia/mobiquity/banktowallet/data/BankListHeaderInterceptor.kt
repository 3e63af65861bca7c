package com.evdelia.mobiquity.banktowallet.data

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the clearing house's token (BTW_LIST_AUTH_TOKEN) with the bank-list side calls, such as
 * the RBB and NPS account checks.
 */
class BankListHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder()
            .header("Authorization", GetBankToWalletEndpointConstants.BTW_LIST_AUTH_TOKEN)
            .header("Accept", "application/json")
            .build())
}
