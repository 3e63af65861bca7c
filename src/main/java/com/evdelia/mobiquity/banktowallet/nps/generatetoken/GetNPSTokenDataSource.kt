/*
 * Builds the NPS token request and returns the API client's Observable for it, using the base URL
 * held by the CoreSDK singleton.
 */
package com.evdelia.mobiquity.banktowallet.nps.generatetoken

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.data.remote.GetBankToWalletApiClient
import com.evdelia.mobiquity.banktowallet.nps.generatetoken.model.GetNPSTokenRequest
import com.evdelia.mobiquity.banktowallet.nps.generatetoken.model.GetNPSTokenResponse
import io.reactivex.Observable

/**
 * implementation of data source
 */
class GetNPSTokenDataSource
    (val getBankToWalletSDK: GetBankToWalletToBankSDK) {

    fun getNPSTokenWtoB(): Observable<GetNPSTokenResponse> {
        // Both request values are fixed, so every call sends the same "NPS" and "SIGNIN" pair.
        val request = GetNPSTokenRequest("NPS","SIGNIN")
        return GetBankToWalletApiClient.getApiClients(CoreSDK.getInstance().baseUrl,1).getNPSToken(request)
    }
}
