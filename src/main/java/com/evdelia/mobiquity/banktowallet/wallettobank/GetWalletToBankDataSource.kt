/*
 * Builds a wallet-to-bank request from values held on the SDK object and returns the API client's
 * observable for the wallet-to-bank endpoint. The fixed request fields come first, then any extra
 * parameters are layered on as additional properties.
 */
package com.evdelia.mobiquity.banktowallet.wallettobank

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletEndpointConstants
import com.evdelia.mobiquity.banktowallet.data.remote.GetBankToWalletApiClient
import com.evdelia.mobiquity.banktowallet.wallettobank.model.GetWalletToBankRequest
import com.evdelia.mobiquity.banktowallet.wallettobank.model.GetWalletToBankResponse

import io.reactivex.Observable

class GetWalletToBankDataSource(val getBankToWalletSDK: GetBankToWalletToBankSDK) {


    fun getWalletToBank(): Observable<GetWalletToBankResponse> {

        // The SDK fields are read on every call, so values changed on the SDK between calls are
        // picked up by the next request.
        var request: GetWalletToBankRequest = GetWalletToBankRequest(
            getBankToWalletSDK.walletToBankBearerCode,
            getBankToWalletSDK.walletToBankCurrency,
            getBankToWalletSDK.walletToBankExternalReferenceId,
            getBankToWalletSDK.walletToBankInitiator,
            getBankToWalletSDK.walletToBankLanguage,
            getBankToWalletSDK.walletToBankReceiver,
            getBankToWalletSDK.walletToBankRemarks,
            getBankToWalletSDK.walletToBankPartnerData,
            getBankToWalletSDK.walletToBankSender
        )

        // Each map entry becomes an additional property on the request alongside the fixed fields;
        // an empty map adds nothing.
        val extraParams = getBankToWalletSDK.getBtwExtraParam
        for ((key, value) in extraParams) {
            request.setAdditionalProperty(key, value)
        }

        return GetBankToWalletApiClient.getApiClient().getWalletToBank(
            GetBankToWalletEndpointConstants.WALLET_TO_BANK_SERVICE_ENDPOINT,request
        )
    }

}
