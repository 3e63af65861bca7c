package com.evdelia.mobiquity.banktowallet.data

import com.evdelia.mobiquity.banktowallet.npsprocessid.GetNPSProcessIdModule
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs in to the NPS gateway as the merchant (its name and API key) to ask for a process id.
 */
class NPSBankGetProcessIDHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val sdk = GetNPSProcessIdModule.getBankToWalletToBankSDK
        return chain.proceed(chain.request().newBuilder()
            .header("Authorization", Credentials.basic(sdk.npsProcessIdMerchantName, sdk.npsProcessIdAPIKey))
            .build())
    }
}
