/*
 * Builds the token request from the SDK object's user name, password and grant type, read at each
 * call, against the core SDK's base URL.
 */
package com.evdelia.mobiquity.banktowallet.nchl

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.data.remote.GetBankToWalletApiClient
import com.evdelia.mobiquity.banktowallet.nchl.model.GetTokenResponse
import io.reactivex.Observable

class GetTokenDataSource(val getBankToWalletSDK: GetBankToWalletToBankSDK) {

    fun getTokenWtoB(): Observable<GetTokenResponse> {
        return GetBankToWalletApiClient.getApiClients(CoreSDK.getInstance().getBaseUrl(), 1)
            .getToken(getBankToWalletSDK.userName,getBankToWalletSDK.password,getBankToWalletSDK.grantType)
    }
}
